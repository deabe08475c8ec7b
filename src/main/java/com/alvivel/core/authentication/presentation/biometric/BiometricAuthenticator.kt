/*
 * Encrypts and decrypts a username/password pair with an AES key kept in the Android Keystore
 * under a fixed alias, and uses BiometricPrompt to unlock the cipher. showPrompt must run first,
 * because it sets the lateinit biometricPrompt and promptInfo. authenticate(iv) then builds an
 * encrypt cipher when iv is null and a decrypt cipher otherwise, and passes it to the prompt as a
 * CryptoObject. After the prompt succeeds, the callback's cipher goes to encrypt or decrypt. If
 * building a cipher fails, the key is deleted, so the next getSecretKey call generates a new one.
 */
package com.alvivel.core.authentication.presentation.biometric

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.alvivel.core.domain.EncryptedMessage
import org.slf4j.LoggerFactory
import java.nio.charset.Charset
import java.security.KeyStore
import java.util.HashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

object BiometricAuthenticator {
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    lateinit var biometricPrompt: BiometricPrompt
    private val logger = LoggerFactory.getLogger(BiometricAuthenticator::class.java)

    /** The name the login screen reaches this object by. */
    @JvmField
    val instance: BiometricAuthenticator = this

    /**
     * The cipher must be the one unlocked by a prompt that was started with a null IV.
     */
    fun encrypt(username: String, password: String, cipher: Cipher) = encryptUserData(username, password, cipher)

    fun decrypt(messageData: EncryptedMessage, cipher: Cipher) = decryptCredentials(messageData, cipher)

    /**
     * AES/CBC/PKCS7 has to match the block mode and padding the key was generated with, or cipher
     * init is rejected.
     */
    private fun createCipher(): Cipher {
        return Cipher.getInstance((KeyProperties.KEY_ALGORITHM_AES
                + "/" + KeyProperties.BLOCK_MODE_CBC
                + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7))
    }

    /**
     * CBC decryption needs the same IV that encryptUserData stored in the EncryptedMessage.
     */
    private fun createDecryptCipher(iv: ByteArray): Cipher {
        val cipher = createCipher()
        cipher.init(
            Cipher.DECRYPT_MODE,
            getSecretKey(),
            IvParameterSpec(iv)
        )
        return cipher
    }

    /**
     * No IV is given here, so the provider picks a random one, which encryptUserData later reads
     * through cipher.iv.
     */
    private fun createEncryptCipher():Cipher{
        val cipher = createCipher()
        cipher.init(Cipher.ENCRYPT_MODE, getSecretKey())
        return cipher
    }

    /**
     * Because the key is 128-bit and requires user authentication with no validity window, each
     * use of a cipher built on it has to be unlocked by the prompt.
     */
    private fun generateSecretKey(): SecretKey {
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            "alvivel-ws",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setKeySize(128)
            .setUserAuthenticationRequired(true)
            .build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator.generateKey()
    }

    private fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // On first use the alias is missing and getKey returns null, so the elvis operator
        // generates and stores the key.
        return keyStore.getKey("alvivel-ws", null) as SecretKey? ?: generateSecretKey()
    }

    /**
     * Failures return false instead of throwing; the callers shown here ignore the result.
     */
    private fun deleteSecretKey():Boolean{
        try{
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry("alvivel-ws")
            return true
        }catch (e:Exception){
            logger.debug("deleteSecretKey error : $e")
            return false
        }
    }

    // Returns 1 on success, -2 when the key was invalidated, -1 on any other error
    fun authenticate(iv: ByteArray?): Int {
        // The return value only tells whether the prompt was launched. The authentication outcome
        // arrives later through the callbacks set in showPrompt.
        try {
            if(iv ==null)
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(createEncryptCipher()))
            else
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(createDecryptCipher(iv)))
            logger.debug("Biometric Success ")
            return 1
        } catch (e: KeyPermanentlyInvalidatedException) {
            // Cipher init throws this once the key is invalidated, for example after biometric
            // enrollment changes. Deleting the key lets a new one be generated, but data encrypted
            // under the old key can no longer be decrypted.
            logger.debug("Biometric KeyPermanentlyInvalidatedException: $e ")
            deleteSecretKey()
            return -2
        } catch (e: Exception) {
            logger.debug("Biometric exception: $e ")
            deleteSecretKey()
            return -1
        }
    }

    /**
     * Only BIOMETRIC_STRONG is checked. True comes back solely for BIOMETRIC_SUCCESS, and every
     * other status falls through to false.
     */
    fun canAuthenticate(context: Context):Boolean {
        val biometricManager = BiometricManager.from(context)

        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.d("MY_APP_TAG", "App can authenticate using biometrics.")
                return true
            }
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                Log.e("MY_APP_TAG", "No biometric features available on this device.")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                Log.e("MY_APP_TAG", "Biometric features are currently unavailable.")
            // When nothing is enrolled, this opens the system enrollment screen if some activity
            // handles it. A context that is not an AppCompatActivity makes the cast throw, and the
            // exception is logged.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                try {
                    val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                        putExtra(
                            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                            BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                        )
                    }

                    if (enrollIntent.resolveActivity(context.packageManager) != null)
                        (context as AppCompatActivity).startActivityForResult(enrollIntent, 1)
                } catch (e: Exception) {
                    logger.debug("Exception : $e")
                }
            }
        }

        return false
    }

    fun decryptCredentials(messageData: EncryptedMessage,cipher: Cipher):HashMap<String,String>{
        val map = HashMap<String, String>()
        try {
            val decryptedData= cipher.doFinal(messageData.cipherData)
            val userKey = String(decryptedData, Charset.forName("UTF-8"))
            // limit = 2 splits only at the first comma, so "user,p,w" gives USERNAME "user" and
            // PASSWORD "p,w". With no comma, items[1] throws after USERNAME is set, so the map
            // then holds USERNAME only.
            val items = userKey.split(",", limit = 2)
            map["USERNAME"] = items[0]
            map["PASSWORD"] = items[1]
        }catch (e:Exception){
            // undecryptable data yields an empty map
        }
        return  map
    }

    /**
     * The returned IV must be kept alongside the ciphertext for decryption. The result is null
     * when doFinal fails, for example if the cipher was not unlocked.
     */
    fun encryptUserData(username:String,password:String,cipher:Cipher):EncryptedMessage? {
        return try {
            val userKey = "$username,$password"
            val encryptedData = cipher.doFinal(userKey.toByteArray(Charset.forName("UTF-8")))
            val iv = cipher.iv
            EncryptedMessage(encryptedData, iv)
        }catch (e:Exception){
            logger.debug("encryptUserData $e")
            null
        }
    }

    // Checks that a decrypt cipher can still be built for the stored key; drops the key otherwise
    fun isKeyValid(iv: ByteArray): Boolean {
        return try {
            // Building the cipher runs init against the stored key, which reports invalidation
            // without showing any prompt.
            createDecryptCipher(iv)
            true
        } catch (e: Exception) {
            deleteSecretKey()
            false
        }
    }

    /**
     * Each call replaces the prompt and the callbacks, which run on the main executor.
     * onAuthenticationFailed reports a rejected attempt while the prompt stays open, whereas
     * onAuthenticationError ends the prompt.
     */
    fun showPrompt(context: Context,successCallback:(BiometricPrompt.AuthenticationResult) -> Unit,
                   errorCallback:(String) -> Unit,
                   failedCallback:() -> Unit) {
        val executor = ContextCompat.getMainExecutor(context)
        biometricPrompt = BiometricPrompt(context as AppCompatActivity, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                errorCallback(errString.toString())
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                failedCallback()
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                successCallback(result)
            }
        })
        // Because only strong biometrics are allowed and device credentials are not, the builder
        // requires a negative button text.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Autenticacion Biometrica")
            .setSubtitle("Autenticate con tu biometria")
            .setNegativeButtonText("Cancelar")
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
    }
}
