/*
 * Implements the repository by passing each observe method to one device-source method and
 * returning that flow unchanged. Nothing here caches, maps or catches, so any exception thrown by
 * the device source reaches the caller directly.
 */
package app.mpos.device;

import com.alvivel.core.mpos.domain.AccountType;
import com.alvivel.core.mpos.domain.MPOSStatus;

import app.device.repository.LocalDataSource;
import app.mpos.repository.MposRepository;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("ALL")
public final class MposDeviceRepository implements MposRepository {

    private final LocalDataSource coreDataSource;
    /**
     * Every observe method goes through this one collaborator.
     */
    private final MposDeviceSource deviceSource;

    public MposDeviceRepository(
            final LocalDataSource coreDataSource,
            final MposDeviceSource mposDeviceDataSource
    ) {
        this.coreDataSource = coreDataSource;
        this.deviceSource = mposDeviceDataSource;
    }

    @Override
    public Flow<MPOSStatus> observeAccountStatus(final AccountType accountType) {
        return deviceSource.startTransaction(accountType);
    }

    @Override
    public Flow<MPOSStatus> observeDeviceStatus() {
        return deviceSource.cancelTransaction();
    }

    @Override
    public Flow<MPOSStatus> observeDataStatus(final String serial) {
        return deviceSource.connectDevice(serial);
    }

    @Override
    public Flow<MPOSStatus> observeTransactionStatus(
            final long amount,
            final long commissionAmount,
            final String emvConfigData
    ) {
        // The amounts and the string pass through unchecked, so zero or negative amounts reach the
        // device source as given.
        return deviceSource.submitTransaction(amount, commissionAmount, emvConfigData);
    }

    @Override
    public Flow<MPOSStatus> observeReaderStatus() {
        return deviceSource.readCard();
    }

    @Override
    public Flow<MPOSStatus> observeConnectionStatus() {
        return deviceSource.closeDevice();
    }
}
