/*
 * Pairs each reader model constant with a fixed string code returned by getCode; the codes are not
 * consecutive.
 */
package com.alvivel.core.mpos.domain;

public enum MPOSType {
    MPOS_WISEASY_WISEPAD_1("1"),
    MPOS_WISEASY_WISEPAD_2("2"), //wiseasy wisepad 2
    POS_QT("8"), // QT
    MPOS_MOREFUN("10"); // MOREFUN

    private final String code;

    MPOSType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
