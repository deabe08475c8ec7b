/*
 * Bundles activities, a device price and an appValid flag, where only appValid is fixed.
 */
package com.alvivel.core.registration.domain

data class RegistrationParams(var comercialActivities:List<EconomicActivity>,var devicePrice: RegistrationPrice,val appValid:Boolean)
