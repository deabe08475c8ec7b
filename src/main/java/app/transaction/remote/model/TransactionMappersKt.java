/*
 * Unwraps a TransactionResponse into its transactions list after a null check on the response; the
 * items are returned as deserialized, with no conversion.
 */
package app.transaction.remote.model;

import com.alvivel.core.transaction.domain.Transaction;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TransactionMappersKt
{
    public static final List<Transaction> toTransactions(TransactionResponse $this$toTransactions) {
        Intrinsics.checkNotNullParameter($this$toTransactions, "<this>");
        return $this$toTransactions.getTransactions();
    }
}
