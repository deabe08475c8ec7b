/*
 * Pairs each account type with a fixed two-digit string code, read through getCode and never
 * changed after construction.
 */
package com.alvivel.core.mpos.domain;

public enum AccountType {
    ACCOUNT_CREDIT("00"),
    ACCOUNT_SAVING("01"),
    ACCOUNT_CHECKING("02"),
    ACCOUNT_PRINCIPAL("03");

    private final String code;

    AccountType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
