package app.mpos.device;

import com.alvivel.core.mpos.domain.AccountType;
import com.alvivel.core.mpos.domain.MPOSStatus;

import kotlinx.coroutines.o2.b_2;

/**
 * Every operation hands back a b_2 of MPOSStatus updates instead of a direct result.
 */
public interface MposDeviceSource {
    b_2<MPOSStatus> startTransaction(AccountType accountType);
    b_2<MPOSStatus> cancelTransaction();
    b_2<MPOSStatus> connectDevice(String serial);
    b_2<MPOSStatus> submitTransaction(long amount, long cashBackAmount, String emvConfigData);
    b_2<MPOSStatus> readCard();
    b_2<MPOSStatus> closeDevice();
}
