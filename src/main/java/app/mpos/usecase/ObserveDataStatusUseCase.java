package app.mpos.usecase;

import com.alvivel.core.mpos.domain.MPOSStatus;

import app.mpos.repository.MposRepository;

import kotlinx.coroutines.flow.Flow;

/**
 * Use case for observing the status of mPOS data operations.
 * <p>
 * Acts as a thin bridge to the repository layer, exposing a {@link b_2}
 * stream of {@link MPOSStatus} values.
 * </p>
 *
 * @see MposRepository
 * @see MPOSStatus
 */
public final class ObserveDataStatusUseCase {
    /**
     * Repository that provides access to the underlying mPOS data source.
     */
    private final MposRepository repository;

    /**
     * Constructs a new use case instance for observing data status updates.
     *
     * @param repository the {@link MposRepository} implementation used
     *                   to access data operations
     */
    public ObserveDataStatusUseCase(final MposRepository repository) {
        // Stored as given, so a null repository only fails once execute is called.
        this.repository = repository;
    }

    /**
     * Executes the use case, returning a stream of {@link MPOSStatus}
     * for the given data.
     *
     * @param data the data passed to the repository
     * @return a {@link b_2} emitting {@link MPOSStatus} updates
     */

    public Flow<MPOSStatus> execute(String data) {
        // No filtering or error handling happens here, because the stream is the repository's own.
        return repository.observeDataStatus(data);
    }
}
