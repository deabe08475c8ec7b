package app.usecase;

import com.alvivel.core.mpos.domain.MPOSStatus;

import app.repository.ManagementRepository;

import kotlinx.coroutines.flow.Flow;

/**
 * Returns the repository's MPOS status stream for the given id. The device serial is added by the
 * repository, not here.
 */
public final class MposStatusUseCase {
    private final ManagementRepository repository;

    public MposStatusUseCase(ManagementRepository repository) {
        this.repository = repository;
    }

    public Flow<MPOSStatus> observeMposStatus(int mposId) {
        return repository.observeMposStatus(mposId);
    }
}
