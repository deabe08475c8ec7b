/*
 * Declares six device operations, each returning a Flow of MPOSStatus updates;
 * MposDeviceRepository calls them and MposDeviceAdapter implements them.
 */
package app.mpos.device;

import com.alvivel.core.mpos.domain.AccountType;
import com.alvivel.core.mpos.domain.MPOSStatus;

import kotlinx.coroutines.flow.Flow;

public interface MposDeviceSource {
    Flow<MPOSStatus> startTransaction(AccountType accountType);
    Flow<MPOSStatus> cancelTransaction();
    Flow<MPOSStatus> connectDevice(String serial);
    Flow<MPOSStatus> submitTransaction(long amount, long cashBackAmount, String emvConfigData);
    Flow<MPOSStatus> readCard();
    Flow<MPOSStatus> closeDevice();
}
