/*
 * Static helpers that take the domain lists out of the batch response wrappers. No per-item
 * conversion happens, so callers get the deserialized list itself, which is null if the JSON had
 * no batches key.
 */
package app.transaction.remote.model;

import com.alvivel.core.transaction.domain.Batch;
import com.alvivel.core.transaction.domain.BatchSummary;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BatchMappersKt {
    public static final List<Batch> toBatches(BatchResponse $this$toBatches) {
        Intrinsics.checkNotNullParameter($this$toBatches, "<this>");
        return $this$toBatches.getBatches();
    }

    public static final List<BatchSummary> toBatchSummaries(BatchSummaryResponse $this$toBatchSummaries) {
        Intrinsics.checkNotNullParameter($this$toBatchSummaries, "<this>");
        return $this$toBatchSummaries.getBatches();
    }
}
