package com.alvivel.core.transaction.domain

import d.d.d.v.c_2

/**
 * Amount and date are strings, so nothing here parses or checks them.
 */
data class Transaction(
    val transactionType: String,
    val accountType : String,
    val amount: String,
    val date: String,
    val reference: String,
    val card: String,
    @c_2("respuesta")
    val response: String
)
