package com.alvivel.core.domain

import java.math.BigDecimal

/**
 * The rate in cents: amount is decimal text such as "36.50".
 */
fun Rate.getValue(): Long = BigDecimal(amount).movePointRight(2).toLong()
