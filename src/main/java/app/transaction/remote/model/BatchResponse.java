/*
 * Gson target whose batches array is read straight into domain Batch objects; the field stays null
 * when the key is absent.
 */
package app.transaction.remote.model;

import com.alvivel.core.transaction.domain.Batch;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class BatchResponse
{
    @SerializedName("batches")
    private List<Batch> batches;

    public final List<Batch> getBatches() {
        return this.batches;
    }

}
