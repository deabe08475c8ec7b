/*
 * Immutable pair of a code and a name describing an economic activity.
 */
package com.alvivel.core.registration.domain

data class EconomicActivity(val code:String, val name:String)
