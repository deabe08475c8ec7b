/*
 * Immutable value holding a Rate, an app validity flag and dukptPek.
 */
package com.alvivel.core.domain

data class Configuration(
    val rate:Rate,
    val appValid:Boolean,
    val dukptPek:String
)
