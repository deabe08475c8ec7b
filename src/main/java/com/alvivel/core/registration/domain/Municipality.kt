/*
 * Municipality with an id, a name and a mutable aggregate list that starts empty.
 */
package com.alvivel.core.registration.domain

data class Municipality(val idMunicipality:String,val name:String,val aggregates:MutableList<Aggregate> = mutableListOf())
