/*
 * Immutable state record identified by a string idState that holds its list of municipalities.
 */
package com.alvivel.core.registration.domain

data class State(val idState: String, val name: String, val municipalities: List<Municipality>)
