package app.transaction.remote.model

// Kotlin extension forms of the TransactionMappersKt / BatchMappersKt statics.
fun TransactionResponse.toTransactions() = TransactionMappersKt.toTransactions(this)

fun BatchResponse.toBatches() = BatchMappersKt.toBatches(this)

fun BatchSummaryResponse.toBatchSummaries() = BatchMappersKt.toBatchSummaries(this)
