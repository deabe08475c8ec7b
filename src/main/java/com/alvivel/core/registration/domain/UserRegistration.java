/*
 * Holds the data for registering a client and its commerce as seventeen mutable String fields,
 * each with a getter and a setter. The constructor checks every argument with Kotlin's
 * Intrinsics.checkNotNullParameter before assigning anything, and each setter repeats the check.
 * As a result, no field can become null through this class's methods. Values are stored as given:
 * empty or malformed strings pass, and no field is trimmed, validated or derived from another.
 */
package com.alvivel.core.registration.domain;

import kotlin.jvm.internal.Intrinsics;

public final class UserRegistration {
    /**
     * Every field is non-null from construction on. Optional data such as a second phone must
     * still be passed as a non-null value, for example an empty string, or the constructor throws.
     */
    private String clientName;
    private String clientCI;
    private String clientphone1;
    private String clientphone2;
    private String clientEmail;
    private String clientPassword;
    private String commerceName;
    private String commerceRif;
    private String commerceAccount;
    private String commerceState;
    private String commerceMunicipality;
    private String commerceCity;
    private String commerceAddress;
    private String commerceAddressSector;
    private String commerceZipCode;
    private String commerceActivity;
    private String aggregateCode;

    /**
     * All seventeen parameters are Strings, so only their position decides which field they fill.
     * Passing commerceRif where clientCI goes compiles and stores it in the wrong field.
     */
    public UserRegistration(String clientName, String clientCI, String clientphone1,
                            String clientphone2, String clientEmail, String clientPassword, String commerceName,
                            String commerceRif, String commerceAccount, String commerceState, String commerceMunicipality,
                            String commerceCity, String commerceAddress, String commerceAddressSector, String commerceZipCode,
                            String commerceActivity, String aggregateCode){
        // All checks run in parameter order before any assignment. The first null argument throws
        // with that parameter's name, and the object is never created, so no half-filled instance
        // escapes.
        Intrinsics.checkNotNullParameter(clientName, "clientName");
        Intrinsics.checkNotNullParameter(clientCI, "clientCI");
        Intrinsics.checkNotNullParameter(clientphone1, "clientphone1");
        Intrinsics.checkNotNullParameter(clientphone2, "clientphone2");
        Intrinsics.checkNotNullParameter(clientEmail, "clientEmail");
        Intrinsics.checkNotNullParameter(clientPassword, "clientPassword");
        Intrinsics.checkNotNullParameter(commerceName, "commerceName");
        Intrinsics.checkNotNullParameter(commerceRif, "commerceRif");
        Intrinsics.checkNotNullParameter(commerceAccount, "commerceAccount");
        Intrinsics.checkNotNullParameter(commerceState, "commerceState");
        Intrinsics.checkNotNullParameter(commerceMunicipality, "commerceMunicipality");
        Intrinsics.checkNotNullParameter(commerceCity, "commerceCity");
        Intrinsics.checkNotNullParameter(commerceAddress, "commerceAddress");
        Intrinsics.checkNotNullParameter(commerceAddressSector, "commerceAddressSector");
        Intrinsics.checkNotNullParameter(commerceZipCode, "commerceZipCode");
        Intrinsics.checkNotNullParameter(commerceActivity, "commerceActivity");
        Intrinsics.checkNotNullParameter(aggregateCode, "aggregateCode");

        // Strings are immutable, so storing the caller's references needs no copy; later changes
        // go only through the setters.
        this.clientName = clientName;
        this.clientCI = clientCI;
        this.clientphone1= clientphone1;
        this.clientphone2= clientphone2;
        this.clientEmail= clientEmail;
        this.clientPassword= clientPassword;
        this.commerceName= commerceName;
        this.commerceRif= commerceRif;
        this.commerceAccount= commerceAccount;
        this.commerceState= commerceState;
        this.commerceMunicipality= commerceMunicipality;
        this.commerceCity= commerceCity;
        this.commerceAddress= commerceAddress;
        this.commerceAddressSector= commerceAddressSector;
        this.commerceZipCode= commerceZipCode;
        this.commerceActivity= commerceActivity;
        this.aggregateCode= aggregateCode;


    }

    /**
     * Getters return the stored reference directly; given the non-null rule above, callers needn't
     * null-check the result.
     */
    public final String getAggregateCode() {
        return this.aggregateCode;
    }

    public final String getClientCI() {
        return this.clientCI;
    }

    public final String getClientEmail() {
        return this.clientEmail;
    }

    public final String getClientName() {
        return this.clientName;
    }

    /**
     * Returns the password exactly as it was passed in; this class applies no encoding to it.
     */
    public final String getClientPassword() {
        return this.clientPassword;
    }

    public final String getClientphone1() {
        return this.clientphone1;
    }

    public final String getClientphone2() {
        return this.clientphone2;
    }

    public final String getCommerceAccount() {
        return this.commerceAccount;
    }

    public final String getCommerceActivity() {
        return this.commerceActivity;
    }

    public final String getCommerceAddress() {
        return this.commerceAddress;
    }

    public final String getCommerceAddressSector() {
        return this.commerceAddressSector;
    }

    public final String getCommerceCity() {
        return this.commerceCity;
    }

    public final String getCommerceMunicipality() {
        return this.commerceMunicipality;
    }

    public final String getCommerceName() {
        return this.commerceName;
    }

    public final String getCommerceRif() {
        return this.commerceRif;
    }

    public final String getCommerceState() {
        return this.commerceState;
    }

    public final String getCommerceZipCode() {
        return this.commerceZipCode;
    }

    /**
     * Each setter applies the same non-null check as the constructor, keeping the rule after
     * construction. A null argument throws before the assignment, so the old value stays in place.
     */
    public final void setAggregateCode(String  aggregateCode) {
        // The check reports the label "<set-?>" rather than the field name, so its message alone
        // doesn't say which setter received the null.
        Intrinsics.checkNotNullParameter(aggregateCode, "<set-?>");
        this.aggregateCode = aggregateCode;
    }

    public final void setClientCI(String clientCI) {
        Intrinsics.checkNotNullParameter(clientCI, "<set-?>");
        this.clientCI = clientCI;
    }

    public final void setClientEmail(String clientEmail) {
        Intrinsics.checkNotNullParameter(clientEmail, "<set-?>");
        this.clientEmail = clientEmail;
    }

    public final void setClientName(String clientName) {
        Intrinsics.checkNotNullParameter(clientName, "<set-?>");
        this.clientName = clientName;
    }

    public final void setClientPassword(String clientPassword) {
        Intrinsics.checkNotNullParameter(clientPassword, "<set-?>");
        this.clientPassword = clientPassword;
    }

    /**
     * Both phone setters accept any non-null string, including empty or equal values; nothing
     * links clientphone1 to clientphone2.
     */
    public final void setClientphone1(String clientphone1) {
        Intrinsics.checkNotNullParameter(clientphone1, "<set-?>");
        this.clientphone1 = clientphone1;
    }

    public final void setClientphone2(String clientphone2) {
        Intrinsics.checkNotNullParameter(clientphone2, "<set-?>");
        this.clientphone2 = clientphone2;
    }

    public final void setCommerceAccount(String commerceAccount) {
        Intrinsics.checkNotNullParameter(commerceAccount, "<set-?>");
        this.commerceAccount = commerceAccount;
    }

    public final void setCommerceActivity(String commerceActivity) {
        Intrinsics.checkNotNullParameter(commerceActivity, "<set-?>");
        this.commerceActivity = commerceActivity;
    }

    public final void setCommerceAddress(String commerceAddress) {
        Intrinsics.checkNotNullParameter(commerceAddress, "<set-?>");
        this.commerceAddress = commerceAddress;
    }

    public final void setCommerceAddressSector(String commerceAddressSector) {
        Intrinsics.checkNotNullParameter(commerceAddressSector, "<set-?>");
        this.commerceAddressSector = commerceAddressSector;
    }

    public final void setCommerceCity(String commerceCity) {
        Intrinsics.checkNotNullParameter(commerceCity, "<set-?>");
        this.commerceCity = commerceCity;
    }

    public final void setCommerceMunicipality(String commerceMunicipality) {
        Intrinsics.checkNotNullParameter(commerceMunicipality, "<set-?>");
        this.commerceMunicipality = commerceMunicipality;
    }

    public final void setCommerceName(String commerceName) {
        Intrinsics.checkNotNullParameter(commerceName, "<set-?>");
        this.commerceName = commerceName;
    }

    public final void setCommerceRif(String commerceRif) {
        Intrinsics.checkNotNullParameter(commerceRif, "<set-?>");
        this.commerceRif = commerceRif;
    }

    public final void setCommerceState(String commerceState) {
        Intrinsics.checkNotNullParameter(commerceState, "<set-?>");
        this.commerceState = commerceState;
    }

    /**
     * Like every setter here, it checks no format: a zip code of any length or content is accepted
     * as long as it isn't null.
     */
    public final void setCommerceZipCode(String commerceZipCode) {
        Intrinsics.checkNotNullParameter(commerceZipCode, "<set-?>");
        this.commerceZipCode = commerceZipCode;
    }

}
