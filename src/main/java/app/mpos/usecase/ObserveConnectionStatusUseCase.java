/*
 * Wraps an MposRepository and returns, on each execute call, the MPOSStatus Flow from
 * observeConnectionStatus, taking no arguments.
 */
package app.mpos.usecase;

import com.alvivel.core.mpos.domain.MPOSStatus;

import app.mpos.repository.MposRepository;

import kotlinx.coroutines.flow.Flow;

public final class ObserveConnectionStatusUseCase {
    /** Repository. */
    private final MposRepository repository;

    public ObserveConnectionStatusUseCase(final MposRepository repository) {
        this.repository = repository;
    }


    public Flow<MPOSStatus> execute() {
        return repository.observeConnectionStatus();
    }
}
