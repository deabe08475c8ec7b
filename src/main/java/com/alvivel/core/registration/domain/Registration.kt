/*
 * Holds the mutable state of a registration form in one object: personal and contact data,
 * commerce details, bank account and payment data, plus the selected index of each spinner and the
 * option lists that feed them. Every property is a var with a default, so a caller can create an
 * empty instance and fill it in field by field as the form changes. Text fields start as null,
 * positions at 0 and flags at false.
 */
package com.alvivel.core.registration.domain

/**
 * As a data class, equals, hashCode and copy cover every constructor property; copy is shallow, so
 * the three ArrayList lists stay shared between the original and the copy.
 */
data class Registration(
        var name: String? = null,
        var stringCed: String? = null,
        var spinnerCedPosition: Int = 0,
        var spinnerPhonePosition: Int = 0,
        var stringPhone: String? = null,
        var email: String? = null,
        var password: String? = null,
        var passwordConfirmation: String? = null,
        var commerceName: String? = null,
        var commerceId: String? = null,
        var spinnerCommerceIdPosition: Int = 0,
        var stringId: String? = null,
        var spinnerActivityPosition: Int = 0,
        var spinnerStatePosition: Int = 0,
        var spinnerMunicipalityPosition: Int = 0,
        var stringCity: String? = null,
        var reloadSpinnerCity: Boolean = false,
        var stringActivity: String? = null,
        var spinnerBankPosition: Int = 0,
        var stringBank: String? = null,
        var reloadAccountNumber: Boolean = false,
        var stringAccountNumber: String? = null,
        var stringAccountNumberConfirmation: String? = null,
        var deviceSerial: String? = null,
        var listActivities: ArrayList<String> = ArrayList(),
        var listStates: ArrayList<String> = ArrayList(),
        var listMunicipalities: ArrayList<String> = ArrayList(),
        var commerceAddress: String? = null,
        var commerceAddressSector: String? = null,
        var commerceZipCode: String? = null,
        var commerceState: Int = 0,
        var commerceCity: String? = null,
        var stringReference: String? = null,
        var priceInBs: String? = null,
        var spinnerCedReferencePosition: Int = 0,
        var stringCedReference: String? = null,
        var isSaved: Boolean = false,
        var paymentDate: String? = null,
        var paymentPhoneStr: String? = null,
        var paymentPhone: String? = null,
        var paymentBank: String? = null,
        var paymentBankStr: String? = null,
        var spinnerPaymentPhonePos: Int = 0,
        var spinnerPaymentBankPos: Int = 0,
        var aggregate: Aggregate? = null
)
