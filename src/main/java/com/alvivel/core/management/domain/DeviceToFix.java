/*
 * Mutable pair of a serial and a code. Both must be non-null at construction and on every set; the
 * Intrinsics checks throw with the parameter's name when null is passed.
 */
package com.alvivel.core.management.domain;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceToFix  {
    private String serial;
    private String code;

    public DeviceToFix(String serial,String code) {
        Intrinsics.checkNotNullParameter(serial,"serial");
        Intrinsics.checkNotNullParameter(code,"code");
        this.serial=serial;
        this.code=code;
    }

    public final String getCode() {
        return code;
    }

    public final String getSerial() { return serial;
    }

    public final void setCode(String set) {Intrinsics.checkNotNullParameter(set,"<set-?>"); code=set;}

    public final void setSerial(String set) {Intrinsics.checkNotNullParameter(set,"<set-?>"); serial=set;}
}
