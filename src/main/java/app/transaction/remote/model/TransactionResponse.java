/*
 * Gson target that holds the transactions array of a response body as domain Transaction objects;
 * it stays null if the JSON has no transactions key.
 */
package app.transaction.remote.model;

import com.alvivel.core.transaction.domain.Transaction;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TransactionResponse
{
    @SerializedName("transactions")
    private List<Transaction> transactions;

    public final List<Transaction> getTransactions() {

        return this.transactions;
    }
}
