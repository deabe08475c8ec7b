/*
 * Gson target for a summaries body: its batches array maps directly onto BatchSummary domain
 * objects and stays null when the key is absent.
 */
package app.transaction.remote.model;

import com.alvivel.core.transaction.domain.BatchSummary;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BatchSummaryResponse {
    @SerializedName("batches")
    private List<BatchSummary> batches;

    public final List<BatchSummary> getBatches() {
        return this.batches;
    }
}
