/*
 * Builds the hex TLV request strings sent to the payment server for EMV transactions and parses
 * the server's reply into a TransactionResponse. buildTlv makes a fresh request for fixed message
 * kinds, while buildEmvRequest rewrites tags in an existing transaction's TLV data and returns its
 * primary string. processOnline posts a request through PaymentService to the URL stored in
 * LocalDataSource and always returns a string: the server body, or a fixed rejection reply. That
 * reply contains the DF832A marker, so parseResponse treats it like a server answer and extracts
 * ticket text from it.
 */
package app.emv.tlv

import android.content.Context
import android.net.ConnectivityManager
import app.device.repository.LocalDataSource
import app.mpos.data.HexUtils
import app.mpos.data.api.PaymentService
import app.mpos.data.emv.EmvTransaction
import app.mpos.data.emv.TransactionResponse
import app.util.encoding.HexCodec
import app.util.encoding.TlvEncoder
import app.network.api.ResponseMapperKt
import com.alvivel.core.mpos.domain.AccountType
import com.payneteasy.tlv.HexUtil
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CancellationException

/**
 * The context is used only to read the active network type that is stamped into requests as tag
 * DF8340.
 */
open class MposUtil(private val context: Context,
               val coreDataSource: LocalDataSource,
               val transactionMPOSApiService: PaymentService) {

    val logger: Logger = LoggerFactory.getLogger(MposUtil::class.java)

    /**
     * Replies longer than 8 characters are split at the first DF832A marker: the text after the
     * six marker characters is the ticket, and the text before it is parsed as TLV. tag8A is
     * hex-decoded into text, and arqc joins the re-encoded 91, 71 and 72 entries in that order. A
     * long reply without the marker sets only the length.
     */
    fun parseResponse(response:String):TransactionResponse {
        var transactionResponse = TransactionResponse()
        transactionResponse.length = response.length
        if(response.length>8){
            if(response.contains("DF832A")){
                transactionResponse.ticket = response.substring(response.indexOf("DF832A") + 6)
                val tlvList = TlvList.createFromKey(response.substring(0, response.indexOf("DF832A")))
                val selectedTags = listOf<String>("8A","DF8334","91","71","72")
                val tagsValues = tlvList.getValuesByTags(selectedTags)
                transactionResponse.tag8A = String(HexCodec.decodeHex(tagsValues["8A"]))
                transactionResponse.tagDF8334 = tagsValues["DF8334"]
                transactionResponse.tag91 = tagsValues["91"]
                if(!transactionResponse.tag91.isNullOrEmpty()) {
                    transactionResponse.arqc = tlvList.encodeTlv("91", transactionResponse.tag91)
                }
                transactionResponse.tag71 = tagsValues["71"]
                if(!transactionResponse.tag71.isNullOrEmpty()) {
                    transactionResponse.arqc = transactionResponse.arqc + tlvList.encodeTlv("71", transactionResponse.tag71)
                }
                transactionResponse.tag72 = tagsValues["72"]
                if(!transactionResponse.tag72.isNullOrEmpty()) {
                    transactionResponse.arqc = transactionResponse.arqc + tlvList.encodeTlv("72", transactionResponse.tag72)
                }
            }
        } else{
            // Short replies only look for a lowercase "8a02" and hex-decode whatever follows it.
            // For an 8-character reply that starts with it, the 4 hex digits after index 4 become
            // two characters. A missing tag, or the literal "8a02null", gives "NU".
            if(response.contains("8a02") && !response.contains("8a02null")){
                transactionResponse.tag8A = if (response.contains("8a02")) {
                    String(HexCodec.decodeHex(response.substring(response.indexOf("8a02") + 4)))
                }else{
                    "??"
                }
            }else{
                transactionResponse.tag8A = "NU"
            }
        }
        return transactionResponse
    }

    // "06" = Wi-Fi, "07" = mobile, "00" = no or other connection
    @Suppress("DEPRECATION")
    fun getConnectionType(context: Context): String {
        val connec = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connec.activeNetworkInfo
        return if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                "06"
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                "07"
            } else {
                "00"
            }
        } else{
            "00"
        }
    }

    /**
     * Every request gets the device serial as hex under both DF826E and DF834F, plus the local
     * time as HHmmss under 9F21. Codes 0 and 1 differ only in their 9F02 value. Any code outside 0
     * to 3 returns just those three entries.
     */
    fun buildTlv(transAction: Int, serial: String): String {
        val entries = TlvList.createDefault()
        entries.addPrimaryEntry("DF826E", HexUtil.toHexString(serial.toByteArray()))
        entries.addPrimaryEntry("DF834F", HexUtil.toHexString(serial.toByteArray()))
        entries.addPrimaryEntry("9F21", SimpleDateFormat("HHmmss").format(Calendar.getInstance().time))
        when (transAction) {
            0, 1 -> {
                entries.addPrimaryEntry("5F28", "0862")
                entries.addPrimaryEntry("5F2A", "0928")
                entries.addPrimaryEntry("DF8331", "000000000000")
                if (transAction == 0) {
                    entries.addPrimaryEntry("9F02", "000000000001")
                } else if (transAction == 1) {
                    entries.addPrimaryEntry("9F02", "000000000002")
                }
                entries.addPrimaryEntry("DF8330", "0222")
                entries.addPrimaryEntry("DF8340", getConnectionType(context))
            }
            2 -> {
                entries.addPrimaryEntry("DF8340", getConnectionType(context))
                entries.addPrimaryEntry("DF8330", "0840")
            }
            3 -> {
                entries.addPrimaryEntry("DF8330", "0500")
                entries.addPrimaryEntry("9B", "0000")
                entries.addPrimaryEntry("95", "0000000000")
            }
        }
        return entries.primaryData
    }

    /**
     * Mutates the transaction's TLV handle in place. Each replaced tag is removed before it is
     * added, so calling this twice does not leave duplicate entries.
     */
    open fun buildEmvRequest(emvTransaction: EmvTransaction):String {
        // The serial is added only when the tag is absent, so a serial that is already set is
        // kept.
        if(emvTransaction.tlvHandle.findEntry("DF834F") == null){
            emvTransaction.tlvHandle.addPrimaryEntry("DF834F", HexUtils.toHex(coreDataSource.deviceSerial))
        }
        if(emvTransaction.tlvHandle.findEntry("DF826E") == null){
            emvTransaction.tlvHandle.addPrimaryEntry("DF826E", HexUtils.toHex(coreDataSource.deviceSerial))
        }
        emvTransaction.tlvHandle.removePrimaryByTag("DF8330")
        emvTransaction.tlvHandle.removeSecondaryByTag("DF8330")
        // DF8340 is removed and re-added only in the primary data. DF8330 is kept in both the
        // primary and secondary data.
        emvTransaction.tlvHandle.removePrimaryByTag("DF8340")
        emvTransaction.tlvHandle.addPrimaryEntry("DF8330", emvTransaction.messageType)
        emvTransaction.tlvHandle.addSecondaryEntry("DF8330", emvTransaction.messageType)
        emvTransaction.tlvHandle.addPrimaryEntry("DF8340", getConnectionType(context))
        // A ci of 0 is treated as unset and leaves any existing DF836B untouched.
        if(emvTransaction.ci != 0L){
            val ciStr = emvTransaction.ci.toString()
            // The pad count is 10 minus the digit count, for example 6 for a ci of 1234.
            val ciHex = TlvEncoder.padLeft(ciStr, 10 -ciStr.length,"0")
            emvTransaction.tlvHandle.removePrimaryByTag("DF836B")
            emvTransaction.tlvHandle.removeSecondaryByTag("DF836B")
            emvTransaction.tlvHandle.addPrimaryEntry("DF836B",ciHex)
            emvTransaction.tlvHandle.addSecondaryEntry("DF836B",ciHex)
        }
        if(emvTransaction.reference != null){
            emvTransaction.tlvHandle.removePrimaryByTag("DF8331")
            emvTransaction.tlvHandle.removeSecondaryByTag("DF8331")
            emvTransaction.tlvHandle.addPrimaryEntry("DF8331",emvTransaction.reference!!)
            emvTransaction.tlvHandle.addSecondaryEntry("DF8331",emvTransaction.reference!!)
        }
        // A credit account writes no DF836C, and neither does a null account type. Any DF836C
        // already present is then left as it is.
        if((emvTransaction.accountType != null) && (emvTransaction.accountType != AccountType.ACCOUNT_CREDIT)){
            emvTransaction.tlvHandle.removePrimaryByTag("DF836C")
            emvTransaction.tlvHandle.removeSecondaryByTag("DF836C")
            emvTransaction.tlvHandle.addPrimaryEntry("DF836C", emvTransaction.accountType!!.code)
            emvTransaction.tlvHandle.addSecondaryEntry("DF836C", emvTransaction.accountType!!.code)
        }
        logger.debug("C2", emvTransaction.tlvHandle.secondaryData)
        // Only the primary data is returned. The secondary data is passed only to the debug
        // logger.
        return emvTransaction.tlvHandle.primaryData
    }

    /**
     * A missing transaction URL makes the !! throw here. processOnline catches that exception like
     * any other send failure.
     */
    private suspend fun sendTransactionSync(request: String): String {
        val url = coreDataSource.getTransactionUrl()!!
        val resp = ResponseMapperKt.toStringApiResponse(transactionMPOSApiService.postPayment(url, request))
        val body = resp.data
        // An unsuccessful response and a successful response with a null body both produce the
        // fixed rejection.
        return if (resp.isSuccessful && body != null) {
            body
        } else {
            // Fallback rejection response used when the server gives no usable answer
            "8a02544fDF832ARECHAZADA A NIVEL DE APP\n            **  MALA CONEXI\u00d3N  **      \n            TRANSACCION CANCELADA       \n            **    DESCONECTANDO    **     \n            **  MALA CONEXI\u00d3N  **"
        }
    }

    /**
     * Any exception from the send, other than cancellation, is logged and replaced by the default
     * rejection. This method therefore rethrows only cancellation.
     */
    suspend fun processOnline(request: String): String  {
        // This default is the same text that sendTransactionSync returns on a bad response, so the
        // caller gets one rejection reply whether the server answered badly or the send threw.
        var result = "8a02544fDF832ARECHAZADA A NIVEL DE APP\n            **  MALA CONEXI\u00d3N  **      \n            TRANSACCION CANCELADA       \n            **    DESCONECTANDO    **     \n            **  MALA CONEXI\u00d3N  **"
        try {
            result = sendTransactionSync(request)
            logger.debug("MPOSDeviceController - processOnline- RESPONSE processOnline = $result")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.debug("")
            logger.debug("MPOSDeviceController - processOnline- EXCEPTION = $e")
            logger.debug("MPOSDeviceController - processOnline- EXCEPTION = ${e.message}")
        }
        return result
    }

    companion object

}
