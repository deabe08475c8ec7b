/*
 * Wraps an MposRepository and returns, on each execute call, the MPOSStatus Flow from
 * observeTransactionStatus, passing days, months and filter through unchanged.
 */
package app.mpos.usecase;

import com.alvivel.core.mpos.domain.MPOSStatus;

import app.mpos.repository.MposRepository;

import kotlinx.coroutines.flow.Flow;

public final class ObserveTransactionStatusUseCase {
    /** Repository. */
    private final MposRepository repository;

    public ObserveTransactionStatusUseCase(final MposRepository repository) {
        this.repository = repository;
    }


    public Flow<MPOSStatus> execute(long days, long months, String filter) {
        return repository.observeTransactionStatus(days, months, filter);
    }

}
