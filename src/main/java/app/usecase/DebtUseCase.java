package app.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.management.domain.Debt;

import app.repository.ManagementRepository;

import kotlinx.coroutines.flow.Flow;

/**
 * Passes debt requests straight to ManagementRepository, so the flow is its observeDebt result
 * with no added filtering or mapping.
 */
public final class DebtUseCase {
    private final ManagementRepository managementRepository;

    public DebtUseCase(ManagementRepository managementRepository) {
        this.managementRepository = managementRepository;
    }

    public Flow<Resource<Debt>> observeDebt() {
        return managementRepository.observeDebt();
    }
}
