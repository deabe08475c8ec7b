/*
 * Wraps an MposRepository and returns, on each execute call, the MPOSStatus Flow from
 * observeAccountStatus for the given AccountType.
 */
package app.mpos.usecase;

import com.alvivel.core.mpos.domain.AccountType;
import com.alvivel.core.mpos.domain.MPOSStatus;

import app.mpos.repository.MposRepository;

import kotlinx.coroutines.flow.Flow;

public final class ObserveAccountStatusUseCase {
    /** Repository. */
    private final MposRepository repository;

    public ObserveAccountStatusUseCase(final MposRepository repository) {
        this.repository = repository;
    }


    public Flow<MPOSStatus> execute(AccountType data) {
        return repository.observeAccountStatus(data);
    }
}
