/*
 * Maps the device-source operations onto the controller supplied by the lazy provider. Each method
 * fetches the controller, throws NullPointerException if none is available, and returns the
 * controller's flow directly, so what each flow emits and when is decided entirely by the
 * controller. Because the provider caches its instance, all six methods share one controller until
 * that cache is replaced.
 */
package app.mpos.data;

import com.alvivel.core.mpos.domain.AccountType;
import com.alvivel.core.mpos.domain.MPOSStatus;

import app.mpos.device.MposDeviceSource;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("ALL")
public final class MposDeviceAdapter implements MposDeviceSource {

    private final LazyMposProvider mposFactory;

    public MposDeviceAdapter(LazyMposProvider mposFactory) {
        this.mposFactory = mposFactory;
    }

    // ------------------------------------------------------------
    // startTransaction
    // ------------------------------------------------------------

    @Override
    public Flow<MPOSStatus> startTransaction(final AccountType accountType) {
        // getDevice() creates the controller on its first call; later calls from any method here
        // return that same object.
        MPOSDeviceController device = mposFactory.getDevice();

        // Reached only if create() returned null; throwing here keeps a null controller from being
        // used before any flow exists.
        if (device == null) {
            throw new NullPointerException();
        }

        return device.getTransaction(accountType);
    }

    // ------------------------------------------------------------
    // cancelTransaction
    // ------------------------------------------------------------

    @Override
    public Flow<MPOSStatus> cancelTransaction() {
        MPOSDeviceController device = mposFactory.getDevice();

        if (device == null) {
            throw new NullPointerException();
        }

        return device.cancelOperation();
    }

    // ------------------------------------------------------------
    // connectDevice(serial)
    // ------------------------------------------------------------

    @Override
    public Flow<MPOSStatus> connectDevice(final String serial) {
        MPOSDeviceController device = mposFactory.getDevice();

        if (device == null) {
            throw new NullPointerException();
        }

        // The serial is forwarded unchecked, so a null or empty value reaches requestCardData as
        // it is.
        return device.requestCardData(serial);
    }

    // ------------------------------------------------------------
    // submitTransaction
    // ------------------------------------------------------------

    @Override
    public Flow<MPOSStatus> submitTransaction(
            final long amount,
            final long commission,
            final String pinCode
    ) {
        MPOSDeviceController device = mposFactory.getDevice();

        if (device == null) {
            throw new NullPointerException();
        }

        // All three values pass through unchanged; this layer does no amount or PIN validation.
        return device.startTransaction(
                amount,
                commission,
                pinCode
        );
    }

    // ------------------------------------------------------------
    // readCard
    // ------------------------------------------------------------

    @Override
    public Flow<MPOSStatus> readCard() {
        MPOSDeviceController device = mposFactory.getDevice();

        if (device == null) {
            throw new NullPointerException();
        }

        return device.statusFlow();
    }

    // ------------------------------------------------------------
    // closeDevice
    // ------------------------------------------------------------

    @Override
    public Flow<MPOSStatus> closeDevice() {
        MPOSDeviceController device = mposFactory.getDevice();

        if (device == null) {
            throw new NullPointerException();
        }

        return device.connectionFlow();
    }
}
