/*
 * Defines the local store used by the device repository and other callers: profile, current device
 * and token, session date, encrypted credentials, app name, version and label, logger settings,
 * device serial and model, plus keyed reads and writes of ints and objects. The default methods at
 * the end add alias names that forward to the abstract ones, so an implementation supplies only
 * the base set.
 */
package app.device.repository;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.EncryptedMessage;
import com.alvivel.core.user.domain.Profile;

public interface LocalDataSource {

    void saveCurrentDevice(Device device);

    void saveDeviceModel(String model);

    Device getCurrentDevice();

    Profile getProfile();

    String getAppName();

    EncryptedMessage getEncryptedMessage();

    void saveToken(String token);

    void saveSessionDate();

    String getDeviceModel();

    String getSystemInfo();

    void saveProfile(Profile profile);

    void saveFingerprint(boolean b);

    String getTransactionUrl();

    boolean isLoggerEnabled();

    String getAppVersion();

    int readInt(String key);

    boolean isFingerprintEnabled();

    void saveObject(String key, Object object);

    void saveInt(String key, int intValue);

    /**
     * In SecureStorage this differs from saveCurrentDevice: it goes through saveProfile, which
     * checks the device against the user's device list, while saveCurrentDevice stores the device
     * as given.
     */
    void saveDevice(Device currentDevice);

    void saveEncryptedMessage(EncryptedMessage encryptedMessage);

    String getToken();

    Object readObject(String key, Class<?> objectClass);

    String getAppLabel();

    int getLoggerLevel();

    void setAppName(String appName);

    boolean isSessionValid();

    String getDeviceSerial();

    // Names the login screen and the background re-login call these by.

    default String getMode() {
        return getDeviceModel();
    }

    default String getAppFlavor() {
        // Unlike the other defaults, this reads the build's flavor constant rather than any stored
        // value.
        return com.alvivel.mpos.BuildConfig.FLAVOR;
    }

    default boolean isBiometricEnabled() {
        return isFingerprintEnabled();
    }

    default void setBiometricEnabled(boolean enabled) {
        saveFingerprint(enabled);
    }

    default EncryptedMessage getEncryptedCredentials() {
        return getEncryptedMessage();
    }

    default void setEncryptedCredentials(EncryptedMessage credentials) {
        saveEncryptedMessage(credentials);
    }

    default void setActiveDevice(Device device) {
        saveCurrentDevice(device);
    }

    default String getApplication() {
        return getAppName();
    }

    default String getApplicationVersion() {
        return getAppVersion();
    }

    default String getIdModel() {
        return getDeviceModel();
    }

    default Device getDevice() {
        return getCurrentDevice();
    }

    default String getSerial() {
        return getDeviceSerial();
    }
}
