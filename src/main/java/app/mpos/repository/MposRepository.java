package app.mpos.repository;

import com.alvivel.core.mpos.domain.AccountType;
import com.alvivel.core.mpos.domain.MPOSStatus;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies every status stream that the Observe use cases forward without change.
 */
public interface MposRepository {
    /**
     * Observes the connection status.
     *
     * @return A {@link b_2} that emits the status.
     */
    Flow<MPOSStatus> observeConnectionStatus();

    /**
     * Observes the device status.
     *
     * @return A {@link b_2} that emits the status.
     */
    Flow<MPOSStatus> observeDeviceStatus();

    /**
     * Exposes the observing of mpos reader status.
     *
     * @return A {@link b_2} that emits the status.
     */
    Flow<MPOSStatus> observeReaderStatus();


    /**
     * Observes the status for the given data.
     *
     * @return A {@link b_2} that emits the status.
     */
    Flow<MPOSStatus> observeDataStatus(String data);

    /**
     * Observes the status for the given account type.
     *
     * @return A {@link b_2} that emits the status.
     */
    Flow<MPOSStatus> observeAccountStatus(AccountType data);

    /**
     * Returns the transaction status stream for the given days, months and filter.
     */
    Flow<MPOSStatus> observeTransactionStatus(long days, long months, String filter);

}
