/*
 * Per-type purchase and annulment counts and amounts of a batch, kept as text.
 */
package com.alvivel.core.transaction.domain

data class Batch(
    val transactionType: String,
    val purchaseCount: String?,
    val purchaseAmount: String?,
    val annulmentCount: String?,
    val annulmentAmount : String?
)
