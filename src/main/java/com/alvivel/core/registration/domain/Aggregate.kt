/*
 * Immutable record of an aggregate's identifying and contact details, all held as strings.
 */
package com.alvivel.core.registration.domain

data class Aggregate(val code:String,val name:String,val address:String,val phone:String,
                     val numberDevices:String)
