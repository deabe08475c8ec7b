package app.repository;

import com.alvivel.core.domain.Resource;
import com.alvivel.core.domain.ResponseData;
import com.alvivel.core.management.domain.Debt;
import com.alvivel.core.management.domain.DeviceToFix;
import com.alvivel.core.management.domain.Payment;
import com.alvivel.core.mpos.domain.MPOSStatus;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposed repository that may be used by other components in order to get management information.
 */
public interface ManagementRepository {

    /**
     * Callers give only the MPOS id; the implementation supplies the device serial itself.
     */
    Flow<MPOSStatus> observeMposStatus(int mposId);

    /**
     * No serial parameter: the debt is always for this device.
     */
    Flow<Resource<Debt>> observeDebt();

    Flow<Resource<ResponseData>> submitPayment(Payment payment);

    Flow<Resource<ResponseData>> submitDeviceToFix(DeviceToFix deviceToFix);
}
