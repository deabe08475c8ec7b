package app.usecase;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.management.domain.Payment;

import app.repository.ManagementRepository;

import kotlinx.coroutines.flow.Flow;

/**
 * Forwards a payment to ManagementRepository.submitPayment and hands back its Resource flow
 * unchanged. No validation of the Payment happens here.
 */
public final class PaymentUseCase {
    private final ManagementRepository managementRepository;

    public PaymentUseCase(ManagementRepository managementRepository) {
        this.managementRepository = managementRepository;
    }

    public Flow<Resource<ResponseData>> submitPayment(Payment payment) {
        return managementRepository.submitPayment(payment);
    }

}
