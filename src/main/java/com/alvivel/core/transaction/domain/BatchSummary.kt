/*
 * Number, amount, date and actor of one batch, all kept as strings.
 */
package com.alvivel.core.transaction.domain

data class BatchSummary(
    val number: String,
    val amount: String,
    val date: String,
    val actor: String
)
