/*
 * Pairs cipher bytes with an IV, and the generated equals compares both arrays by reference.
 */
package com.alvivel.core.domain

data class EncryptedMessage(val cipherData: ByteArray, val cipherIV: ByteArray)
