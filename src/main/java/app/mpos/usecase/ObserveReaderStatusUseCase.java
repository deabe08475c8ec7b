package app.mpos.usecase;

import com.alvivel.core.mpos.domain.MPOSStatus;

import app.mpos.repository.MposRepository;

import kotlinx.coroutines.o2.b_2;

/**
 * Forwards the repository's reader status stream unchanged, with no caching or mapping here.
 */
public final class ObserveReaderStatusUseCase {
    /** Repository. */
    private final MposRepository repository;

    public ObserveReaderStatusUseCase(final MposRepository repository) {
        this.repository = repository;
    }


    public b_2<MPOSStatus> execute() {
        return repository.observeReaderStatus();
    }
}
