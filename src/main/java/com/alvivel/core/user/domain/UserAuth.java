/*
 * Mutable holder of login credentials (rif, username and password) plus optional application,
 * application version, model id and serial. The three-argument constructor leaves the optional
 * values null except idModel, which becomes "10". The masked constructor lets a caller choose
 * defaults per argument. Both delegate to the seven-argument constructor, so every path ends
 * there. Getters and setters read and write the fields directly, with no checks.
 */
package com.alvivel.core.user.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserAuth {

    private String rif;

    private String username;

    private String password;

    private String application;

    private String applicationVersion;

    private String idModel;

    private String serial;

    public UserAuth(String rif, String username, String password, String application, String applicationVersion, String idModel, String serial) {
        this.rif = rif;
        this.username = username;
        this.password = password;
        this.application = application;
        this.applicationVersion = applicationVersion;
        this.idModel = idModel;
        this.serial = serial;
    }

    public UserAuth(String rif, String username, String password) {
        // Delegates to the full constructor, so new UserAuth(r, u, p) yields idModel "10" and null
        // application, applicationVersion and serial.
        this(rif, username, password, null, null, "10", null);
    }

    // Fills in the default value of every argument whose bit is set in defaultsMask.
    public UserAuth(String rif, String username, String password, String application, String applicationVersion, String idModel, String serial, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bits 1, 8, 0x10, 0x20 and 0x40 are tested, so username and password always pass
        // through unchanged. Example: mask 0x21 gives a null rif and idModel "10", and keeps the
        // other passed values.
        this((defaultsMask & 1) != 0 ? null : rif, username, password, (defaultsMask & 8) != 0 ? null : application,
                (defaultsMask & 0x10) != 0 ? null : applicationVersion, (defaultsMask & 0x20) != 0 ? "10" : idModel,
                (defaultsMask & 0x40) != 0 ? null : serial);
    }

    public final String getApplication() {
        return application;
    }

    public final String getApplicationVersion() {
        return applicationVersion;
    }

    public final String getIdModel() {
        return idModel;
    }

    public final String getPassword() {
        return password;
    }

    public final String getRif() {
        return rif;
    }

    public final String getSerial() {
        return serial;
    }

    public final String getUsername() {
        return username;
    }

    public final void setApplication(String application) {
        this.application = application;
    }

    public final void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public final void setIdModel(String idModel) {
        this.idModel = idModel;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setRif(String rif) {
        this.rif = rif;
    }

    public final void setSerial(String serial) {
        this.serial = serial;
    }

    public final void setUsername(String username) {
        this.username = username;
    }
}
