package app.mpos.repository;

import com.alvivel.core.mpos.domain.AccountType;
import com.alvivel.core.mpos.domain.MPOSStatus;

import kotlinx.coroutines.o2.b_2;

/**
 * Supplies every status stream that the Observe use cases forward without change.
 */
public interface MposRepository {
    /**
     * Observes the connection status.
     *
     * @return A {@link b_2} that emits the status.
     */
    b_2<MPOSStatus> observeConnectionStatus();

    /**
     * Observes the device status.
     *
     * @return A {@link b_2} that emits the status.
     */
    b_2<MPOSStatus> observeDeviceStatus();

    /**
     * Exposes the observing of mpos reader status.
     *
     * @return A {@link b_2} that emits the status.
     */
    b_2<MPOSStatus> observeReaderStatus();


    /**
     * Observes the status for the given data.
     *
     * @return A {@link b_2} that emits the status.
     */
    b_2<MPOSStatus> observeDataStatus(String data);

    /**
     * Observes the status for the given account type.
     *
     * @return A {@link b_2} that emits the status.
     */
    b_2<MPOSStatus> observeAccountStatus(AccountType data);

    /**
     * Returns the transaction status stream for the given days, months and filter.
     */
    b_2<MPOSStatus> observeTransactionStatus(long days, long months, String filter);

}
