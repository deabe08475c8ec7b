/*
 * Persists the app's local state in an EncryptedSharedPreferences file and exposes it through
 * LocalDataSource. The constructor's order matters. The encrypted store is opened first because
 * every read needs it. The stored profile is parsed next and may set the device serial. App name
 * and version are loaded after that, and the logger settings come last because their system info
 * string needs the version. The profile is kept in memory after the first read. The device serial
 * is kept in a field that updateSerial also pushes into the system info string and the Crashlytics
 * and Analytics user ids.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.alvivel.core.domain.Device;
import com.alvivel.core.domain.EncryptedMessage;
import com.alvivel.core.user.domain.Profile;
import com.alvivel.core.user.domain.User;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import app.device.repository.LocalDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SecureStorage implements LocalDataSource {
  public static final SecureStorage.Companion Companion = new SecureStorage.Companion((DefaultConstructorMarker)null);
  /**
   * Set by setupSharedPreferences or resetStorage; every read and write throws
   * UninitializedPropertyAccessException while it is null.
   */
  private SharedPreferences sharedPreferences;
  private String appName;
  private String appVersion;
  private String appLabel;
  private boolean loggerEnabled;
  private String systemInfo;
  private int loggerLevel;
  /**
   * The "UNKNOWN" sentinel makes getDeviceSerial query the platform id on its next call.
   */
  private String deviceSerial;
  /**
   * Loaded lazily by getProfile and replaced by saveProfile; methods that edit the profile mutate
   * this same object and write it back.
   */
  private Profile cachedProfile;
  private final Context context;

  public SecureStorage(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
    this.systemInfo = "";
    this.loggerLevel = 2;
    this.deviceSerial = "UNKNOWN";
    this.setupSharedPreferences();
    // Runs before loadAppInfo, so getProfile sets deviceSerial directly. Going through
    // updateSerial here would ask for the app version before it exists.
    this.getProfile();
    this.loadAppInfo();
    this.loadLoggerSettings();
  }

  public Date getSessionDate() {
    try {
      String sessionDate = this.readString("SESSION_DATE");
      // The stored date is a yyyyMMdd string. Null or empty gives null, and a parse error is
      // rethrown unchecked.
      return sessionDate != null && sessionDate.length() != 0 ? (new SimpleDateFormat("yyyyMMdd")).parse(sessionDate) : null;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public boolean isSessionValid() {
    Date sessionDate = this.getSessionDate();
    // Valid only when the stored day equals today's, compared as yyyyMMdd strings in the default
    // time zone. A session saved late in the evening therefore stops being valid at midnight.
    boolean isSessionValid = sessionDate != null && this.isSameDay(new Date(), sessionDate);
    Log.d("CORE", "isSessionValid  = " + isSessionValid);
    return isSessionValid;
  }

  private final boolean isSameDay(Date date1, Date date2) {
    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
    boolean isSameDay = fmt.format(date1).equals(fmt.format(date2));
    Log.d("CORE", "date1 = " + date1);
    Log.d("CORE", "date2 = " + date2);
    Log.d("CORE", "isSameDay = " + isSameDay);
    return isSameDay;
  }

  @Override
  public Profile getProfile() {
    // The JSON is parsed once; later calls return the cached object until saveProfile replaces it.
    if(this.cachedProfile == null) {
      Gson gson = new Gson();
      String profileStr = this.readString("profile");
      if(profileStr != null) {
        Profile profile = gson.fromJson(profileStr, Profile.class);
        this.cachedProfile = profile;
        Intrinsics.checkNotNull(profile);
        // With no current device in the stored profile, deviceSerial keeps its prior value. A
        // current device with a null serial yields "UNKNOWN".
        if(profile.getUser().getCurrentDevice() != null) {
          Profile cached = this.cachedProfile;
          Intrinsics.checkNotNull(cached);
          Device currentDevice = cached.getUser().getCurrentDevice();
          String serial = "UNKNOWN";
          if(currentDevice != null) {
            String currentSerial = currentDevice.getSerial();
            if(currentSerial != null) {
              serial = currentSerial;
            }
          }

          this.deviceSerial = serial;
        }
      }
    }

    return this.cachedProfile;
  }

  /**
   * Reconciles the profile's current device with the user's device list before storing. If a
   * listed device shares the serial of the cached current device, the current device becomes that
   * cached device with the listed device's model copied in; otherwise the current device is
   * cleared. For example, a cached current device with serial S and a list holding S with model M
   * keeps the current device and sets its model to M. A null profile stores null under "profile"
   * and resets the serial field to "UNKNOWN" without calling updateSerial.
   */
  @Override
  public void saveProfile(Profile profile) {
    String profileJson = null;
    if(profile != null) {
      User profileUser = profile.getUser();
      Device matchingDevice = null;
      Iterable<Device> devices;
      if(profileUser != null && (devices = profileUser.getDevices()) != null) {
        // Find the device matching the serial of the currently cached device
        for(Device device : devices) {
          String cachedSerial = null;
          Profile cached = this.cachedProfile;
          User cachedUser;
          Device cachedDevice;
          if(cached != null && (cachedUser = cached.getUser()) != null && (cachedDevice = cachedUser.getCurrentDevice()) != null) {
            cachedSerial = cachedDevice.getSerial();
          }

          // Intrinsics.areEqual treats two nulls as equal, so when no cached serial exists, a
          // listed device with a null serial still matches.
          if(Intrinsics.areEqual(device.getSerial(), cachedSerial)) {
            matchingDevice = device;
            break;
          }
        }
      }

      if(matchingDevice != null) {
        User user = profile.getUser();
        Device cachedDevice = null;
        Profile cached = this.cachedProfile;
        if(cached != null) {
          User cachedUser = cached.getUser();
          if(cachedUser != null) {
            cachedDevice = cachedUser.getCurrentDevice();
          }
        }

        // When profile is the cached object itself, as from saveDevice and saveToken, the cached
        // device is the one just assigned, so this keeps it.
        user.setCurrentDevice(cachedDevice);
        Device currentDevice = profile.getUser().getCurrentDevice();
        if(currentDevice != null) {
          currentDevice.setModel(matchingDevice.getModel());
        }
      } else {
        profile.getUser().setCurrentDevice(matchingDevice);
      }

      profileJson = (new Gson()).toJson(profile, Profile.class);
    } else {
      this.deviceSerial = "UNKNOWN";
    }

    this.putString("profile", profileJson);
    this.cachedProfile = profile;
  }

  @Override
  public EncryptedMessage getEncryptedMessage() {
    return (EncryptedMessage)this.readObject("USERDATA", EncryptedMessage.class);
  }

  @Override
  public Device getCurrentDevice() {
    Profile profile = this.getProfile();
    User user;
    return profile != null && (user = profile.getUser()) != null? user.getCurrentDevice():null;
  }

  @Override
  public String getToken() {
    // Reads the cache field rather than calling getProfile; the constructor's getProfile call
    // fills it whenever a profile is stored.
    return this.cachedProfile != null && this.cachedProfile.getUser() != null ? this.cachedProfile.getUser().getToken():null;
  }

  @Override
  public void saveSessionDate() {
    // apply writes to disk asynchronously but updates the in-memory map at once, which is why the
    // read on the next line already sees the new date.
    this.putString("SESSION_DATE", (new SimpleDateFormat("yyyyMMdd")).format(new Date()));
    Log.d("CORE", "setSessionDate SESSION_DATE = " + this.readString("SESSION_DATE"));
  }

  @Override
  @SuppressLint("HardwareIds")
  public String getDeviceSerial() {
    try {
      // The platform id is looked up only while the serial is "UNKNOWN". API 29+ uses ANDROID_ID,
      // 26–28 use Build.getSerial(), and below 26 Build.SERIAL. Errors are ignored.
      if(Intrinsics.areEqual(this.deviceSerial, "UNKNOWN")) {
        int sdkInt = Build.VERSION.SDK_INT;
        String id;
        if(sdkInt >= 29) {
          id = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
          Intrinsics.checkNotNullExpressionValue(id, "getString(\n             \u2026                        )");
          // updateSerial stores the id before rebuilding the system info. The nested
          // getDeviceSerial call there sees a value other than "UNKNOWN" and skips a second
          // lookup.
          this.updateSerial(id);
        } else if(sdkInt >= 26) {
          id = Build.getSerial();
          Intrinsics.checkNotNullExpressionValue(id, "getSerial()");
          this.updateSerial(id);
        } else {
          id = Build.SERIAL;
          Intrinsics.checkNotNullExpressionValue(id, "SERIAL");
          this.updateSerial(id);
        }
      }
    } catch (Exception e) {
      // When the lookup throws, for example a SecurityException from Build.getSerial without
      // phone-state permission, the serial stays "UNKNOWN" and the lookup is tried again on the
      // next call.
      e.getMessage();
    }

    Log.d("CORE", this.deviceSerial);
    return this.deviceSerial;
  }

  @Override
  public String getSystemInfo() {
    return this.systemInfo;
  }

  @Override
  public String getAppLabel() {
    String label = this.appLabel;
    if(label == null) {
      // appLabel is set only in loadAppInfo, which rethrows on failure and aborts construction, so
      // a constructed instance has it set.
      Intrinsics.throwUninitializedPropertyAccessException("appLabel");
      label = null;
    }

    return label;
  }

  @Override
  public boolean isLoggerEnabled() {
    return this.loggerEnabled;
  }

  @Override
  public int getLoggerLevel() {
    return this.loggerLevel;
  }

  @Override
  public String getAppName() {
    String name = this.appName;
    if(name == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appName");
      name = null;
    }

    return name;
  }

  @Override
  public void setAppName(String appName) {
    Intrinsics.checkNotNullParameter(appName, "appName");
    this.appName = appName;
  }

  @Override
  public boolean isFingerprintEnabled() {
    return this.readBoolean("FINGERPRINT");
  }

  @Override
  public void saveFingerprint(boolean value) {
    this.putBoolean("FINGERPRINT", value);
  }

  /**
   * Assigns the device to the cached profile and saves it through saveProfile. The device survives
   * only if its serial appears in the user's device list; otherwise saveProfile clears it and the
   * serial becomes "UNKNOWN". With no stored profile, nothing is saved.
   */
  @Override
  public void saveDevice(Device value) {
    Profile profile = this.getProfile();
    String serial;
    if(profile != null) {
      profile.getUser().setCurrentDevice(value);
      this.saveProfile(profile);
      Device currentDevice = profile.getUser().getCurrentDevice();
      if(currentDevice == null || (serial = currentDevice.getSerial()) == null) {
        serial = "UNKNOWN";
      }

      this.updateSerial(serial);
    }

  }

  @Override
  public void saveEncryptedMessage(EncryptedMessage value) {
    this.saveObject("USERDATA", value);
  }

  /**
   * saveProfile also re-runs the device matching, so saving a token clears a current device whose
   * serial is not in the device list.
   */
  @Override
  public void saveToken(String value) {
    Profile profile = this.getProfile();
    if(profile != null) {
      profile.getUser().setToken(value);
      this.saveProfile(profile);
    }

  }

  @Override
  public void saveCurrentDevice(Device value) {
    Profile profile = this.getProfile();
    if(profile != null) {
      profile.getUser().setCurrentDevice(value);
      // Writes the JSON directly instead of calling saveProfile, so the device is stored as given
      // without being checked against the device list. Without a profile, nothing is stored and
      // the serial is left alone.
      this.putString("profile", (new Gson()).toJson(profile, Profile.class));
      String serial = value == null ? null : value.getSerial();
      this.updateSerial(serial == null ? "UNKNOWN" : serial);
    }

  }

  @Override
  public void saveDeviceModel(String value) {
    // The model lives under its own key, independent of the profile.
    this.putString("device_model", value);
  }

  @Override
  public String getDeviceModel() {
    return this.readString("device_model");
  }

  @Override
  public Object readObject(String key, Class<?> objectClass) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(objectClass, "objectClass");
    String json = this.readString(key);
    // Absent keys give null; otherwise Gson builds an instance of the given class from the stored
    // JSON.
    return json != null?(new Gson()).fromJson(json, objectClass):null;
  }

  private final boolean readBoolean(String key) {
    SharedPreferences preferences = this.sharedPreferences;
    if(preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      preferences = null;
    }

    // A missing key reads as false.
    return preferences.getBoolean(key, false);
  }

  @Override
  public int readInt(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences preferences = this.sharedPreferences;
    if(preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      preferences = null;
    }

    // A missing key reads as -1, which loadLoggerSettings treats as not set.
    return preferences.getInt(key, -1);
  }

  private final String readString(String key) {
    SharedPreferences preferences = this.sharedPreferences;
    if(preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      preferences = null;
    }

    return preferences.getString(key, (String)null);
  }

  public final void putBoolean(String key, boolean value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences preferences = this.sharedPreferences;
    if(preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      preferences = null;
    }

    preferences.edit().putBoolean(key, value).apply();
  }

  @Override
  public void saveInt(String key, int value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences preferences = this.sharedPreferences;
    if(preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      preferences = null;
    }

    preferences.edit().putInt(key, value).apply();
  }

  @Override
  public void saveObject(String key, Object value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences preferences;
    String jsonString;
    try {
      if(value != null) {
        // A null value stores null for the key. Any exception from serializing or writing is
        // swallowed, and nothing new is stored.
        jsonString = (new Gson()).toJson(value);
      } else {
        jsonString = null;
      }

      preferences = this.sharedPreferences;
      if(preferences == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        preferences = null;
      }

      preferences.edit().putString(key, jsonString).apply();
    } catch (Exception e) {
    }

  }

  public final void putString(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    SharedPreferences preferences = this.sharedPreferences;
    if(preferences == null) {
      Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
      preferences = null;
    }

    preferences.edit().putString(key, value).apply();
  }

  private final void setupSharedPreferences() {
    try {
      String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
      Intrinsics.checkNotNullExpressionValue(masterKeyAlias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
      // The master key lives in the Android keystore. Preference names use deterministic
      // AES256-SIV so that the same name encrypts identically and can be looked up, while values
      // use AES256-GCM. Any failure is reported to Crashlytics, and resetStorage rebuilds the
      // store.
      SharedPreferences prefs = EncryptedSharedPreferences.create("alvivel", masterKeyAlias, this.context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
      Intrinsics.checkNotNullExpressionValue(prefs, "create(\n                \u2026.AES256_GCM\n            )");
      this.sharedPreferences = prefs;
    } catch (Exception e) {
      this.recordException(e);
      this.resetStorage();
    }

  }

  private final boolean resetStorage() {
    boolean result;
    try {
      // The file name must match the "alvivel" name used in create.
      File sharedPrefs = new File(this.context.getFilesDir().getParent() + "/shared_prefs/alvivel.xml");
      String message;
      if(sharedPrefs.exists()) {
        boolean deleted = sharedPrefs.delete();
        message = "resetStorage() Shared prefs file deleted: " + deleted + "; path: " + sharedPrefs.getAbsolutePath();
      } else {
        message = "resetStorage() Shared prefs file non-existent; path: " + sharedPrefs.getAbsolutePath();
      }

      Log.d("CORE", message);
      // Removing the alias that MasterKeys uses makes getOrCreate below generate a fresh key to
      // match the emptied file; every previously stored value is lost.
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      Intrinsics.checkNotNullExpressionValue(keyStore, "getInstance(\"AndroidKeyStore\")");
      keyStore.load((KeyStore.LoadStoreParameter)null);
      keyStore.deleteEntry("_androidx_security_master_key_");
      String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
      Intrinsics.checkNotNullExpressionValue(masterKeyAlias, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
      SharedPreferences prefs = EncryptedSharedPreferences.create("alvivel", masterKeyAlias, this.context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
      Intrinsics.checkNotNullExpressionValue(prefs, "create(\n                \u2026.AES256_GCM\n            )");
      this.sharedPreferences = prefs;
      result = true;
    } catch (Exception e) {
      Log.d("CORE", "recreate exception : " + e);
      this.recordException(e);
      result = false;
    }

    // True only when the store was reopened; on false, sharedPreferences can still be null.
    return result;
  }

  private final void loadAppInfo() {
    try {
      PackageManager packageManager = this.context.getPackageManager();
      PackageInfo packageInfo;
      if(packageManager == null) {
        packageInfo = null;
      } else {
        packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
      }

      this.appName = this.context.getPackageManager().getApplicationLabel(this.context.getApplicationInfo()).toString();
      String version = "";
      if(packageInfo != null) {
        String versionName = packageInfo.versionName;
        if(versionName != null) {
          version = versionName;
        }
      }

      this.appVersion = version;
      StringBuilder builder = new StringBuilder();
      builder.append(this.appName);
      builder.append(" - v");
      builder.append(this.appVersion);
      // The label joins name and version, so name X with versionName Y gives "X - vY"; a missing
      // versionName leaves the version as "". Any failure is rethrown unchecked and aborts
      // construction.
      this.appLabel = builder.toString();
      Log.d("CORE", this.appName);
      Log.d("CORE", this.appVersion);
      Log.d("CORE", this.appLabel);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }

  }

  private final void loadLoggerSettings() {
    int level = this.readInt("logger_level");
    this.loggerEnabled = this.readBoolean("logger_enabled");
    // readInt returns -1 for a missing key, so the default level 2 stays unless a level of 0 or
    // more was stored.
    if(level > -1) {
      this.loggerLevel = level;
    }

    // Needs appVersion, which is why the constructor calls loadAppInfo first.
    this.updateSystemInfo();
    Log.d("CORE", String.valueOf(this.loggerEnabled));
    Log.d("CORE", String.valueOf(this.loggerLevel));
  }

  public void updateSerial(String serial) {
    Intrinsics.checkNotNullParameter(serial, "serial");
    try {
      // The field is assigned before updateSystemInfo, so the system info and the Firebase user
      // ids all carry the new serial. A Firebase error is logged and does not undo the field
      // change.
      this.deviceSerial = serial;
      this.updateSystemInfo();
      FirebaseCrashlytics.getInstance().setUserId(serial);
      FirebaseAnalytics.getInstance(this.context).setUserId(serial);
    } catch (Exception e) {
      Log.d("CORE", "Exception : " + e);
    }

  }

  public void updateSystemInfo() {
    StringBuilder builder = new StringBuilder();
    builder.append(this.getAppVersion());
    builder.append(" | ");
    builder.append(Build.VERSION.RELEASE);
    builder.append(" | ");
    builder.append(this.getDeviceSerial());
    // Produces "version | OS release | serial"; reading the serial can trigger the platform id
    // lookup in getDeviceSerial.
    this.systemInfo = builder.toString();
  }

  public final void recordException(Exception e) {
    Intrinsics.checkNotNullParameter(e, "e");
    try {
      // A Crashlytics failure is only logged, so reporting does not throw into the caller.
      FirebaseCrashlytics.getInstance().recordException(e);
    } catch (Exception recordError) {
      Log.d("CORE", "recordException: " + recordError);
    }

  }

  @Override
  public String getTransactionUrl() {
    Profile profile = this.getProfile();
    String transactionUrl = null;
    if(profile != null) {
      User user = profile.getUser();
      if(user != null) {
        Device currentDevice = user.getCurrentDevice();
        if(currentDevice != null) {
          transactionUrl = currentDevice.getTransactionURL();
        }
      }
    }

    // Null when there is no profile, user or current device.
    return transactionUrl;
  }

  @Override
  public String getAppVersion() {
    String version = this.appVersion;
    if(version == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appVersion");
      version = null;
    }

    return version;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast, with T inferred as RuntimeException at each call site, lets checked
    // exceptions pass through undeclared. The RuntimeException return type lets callers write
    // throw sneakyThrow(...) so the branch visibly ends in a throw.
    throw (T) thrown;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
