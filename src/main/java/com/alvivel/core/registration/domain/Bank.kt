/*
 * Bank record whose aba and name fields can be reassigned after construction.
 */
package com.alvivel.core.registration.domain

data class Bank(var aba:String, var name:String)
