/*
 * Debt amount kept as text, plus the banks it applies to. Two debts are equal only when they have
 * the same amount and equal banks in the same order.
 */
package com.alvivel.core.management.domain

data class Debt(val amount: String, val banks: Array<Bank>) {

    // Banks are compared by content, not by array identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Debt

        if (amount != other.amount) return false
        if (!banks.contentEquals(other.banks)) return false

        return true
    }

    /**
     * Uses the same fields as equals, with contentHashCode, so equal debts always hash alike.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + banks.contentHashCode()
        return result
    }
}
