/*
 * Base controller for a Bluetooth card reader: it finds the paired reader, then runs an EMV
 * transaction against an online host and reports each stage as MPOSStatus values. Subclasses
 * supply the reader-specific parts: connecting, reading the card, returning TLV data, passing the
 * host response to the reader and detecting card removal. The current EmvTransaction is kept in
 * session and must be set before getTransaction runs. getTransaction builds the request with
 * MposUtil and sends it. It then passes the host response to the reader and, where needed, sends a
 * follow-up or reversal message to the host.
 */
package app.mpos.data

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context

import app.emv.tlv.MposUtil
import app.mpos.data.emv.EmvTransaction
import app.mpos.data.emv.TransactionResponse
import app.emv.tlv.TlvList
import app.device.repository.LocalDataSource

import com.alvivel.core.mpos.domain.AccountType
import com.alvivel.core.mpos.domain.MPOSStatus

import com.payneteasy.tlv.HexUtil

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

abstract class MPOSDeviceController(
    private var context: Context,
    @JvmField protected val coreDataSource: LocalDataSource,
    private val mposUtil : MposUtil
) {

    private val logger = LoggerFactory.getLogger(MPOSDeviceController::class.java)
    @JvmField protected var session: EmvTransaction? = null

    /**
     * Returns BLUETOOTH_NOT_FOUND when there is no adapter and BLUETOOTH_DISABLED when it is off.
     * Otherwise it returns the result of connectDevice for the first bonded device whose name
     * equals deviceSerial, or BLUETOOTH_NOT_PAIRED when none matches; in these last two cases the
     * status text is set to the serial.
     */
    suspend fun checkConnection(deviceSerial: String): MPOSStatus {
        logger.debug("INITIALIZATION -  checkConnection- DEVICE SERIAL=" + deviceSerial)
        var resultBluetoothCheck = MPOSStatus.BLUETOOTH_NOT_FOUND
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return resultBluetoothCheck
        if (!adapter.isEnabled) {
            resultBluetoothCheck = MPOSStatus.BLUETOOTH_DISABLED
            return resultBluetoothCheck
        }
        adapter.bondedDevices.forEach { device ->
            logger.debug("INITIALIZATION - BLUETOOTH DEVICE =" + device.name + " - " + device.address)
            if (device.name == deviceSerial) {
                resultBluetoothCheck = connectDevice(device)
                resultBluetoothCheck.text = deviceSerial
                // This return leaves checkConnection itself, not just the lambda, so any remaining
                // bonded devices are not checked.
                return resultBluetoothCheck
            }
        }
        resultBluetoothCheck = MPOSStatus.BLUETOOTH_NOT_PAIRED
        resultBluetoothCheck.text = deviceSerial
        return resultBluetoothCheck
    }


    /**
     * Gives the reader's current TLV data for follow-up host messages; null makes the follow-up
     * branch emit ERROR_READING_TLV instead of sending anything.
     */
    abstract fun getTlvWriter(): TlvList?

    fun getTransaction(accountType: AccountType): Flow<MPOSStatus> = flow {
        // Any exception, including a failed non-null assertion on buildEmvRequest or downloadID,
        // ends the flow with ERROR_READING_CARD.
        try {
            if (session != null) {

                session!!.setAccountType(accountType)

                var onlineRequestString = mposUtil.buildEmvRequest(session!!)!!

                logger.debug("TRANSACTION - EMV request built, length = " + onlineRequestString.length)

                emit(MPOSStatus.SEND_TRANSACTION)

                val onlineResponseString = mposUtil.processOnline(onlineRequestString)

                val onlineResponse = mposUtil.parseResponse(onlineResponseString)

                var responseCode = onlineResponse.tag8A
                var ticket = onlineResponseString
                // set when the card was removed after an approved response
                var approvedCardRemoved = false


                // When a reference is set, the host response is only passed to the reader; no
                // result status, follow-up message or reversal is sent from this branch.
                if (session!!.reference != null) {
                    if (onlineResponse.downloadID != null) {
                        ticket = if ((onlineResponse.downloadID!!).contains("TRANRED"))
                            onlineResponse.downloadID!!
                        else
                            onlineResponse.downloadID!!
                    }
                    sendTransactionRequest(onlineResponse)
                } else if (onlineResponse.tag8A != "TO") {

                    if (onlineResponse.tag8A == "00")
                        emit(MPOSStatus.TRANSACTION_SUCCESS)
                    else
                        emit(MPOSStatus.TRANSACTION_FAIL)

                    if (onlineResponse.downloadID != null) {
                        ticket = if ((onlineResponse.downloadID!!).contains("TRANRED"))
                            onlineResponse.downloadID!!
                        else
                            onlineResponse.downloadID!!
                    }

                    // The reader's verdict on the host response decides the script result and the
                    // follow-up message type below.
                    val status = sendTransactionRequest(onlineResponse)

                    if (!isCardRemoved()) {
                        val tlv: TlvList? = getTlvWriter()
                        if (tlv != null) {
                            tlv.addTag("DF8334", onlineResponse.tagDF8334)
                            val responseCodeBytes = onlineResponse.tag8A.toByteArray()

                            // issuer script result
                            val scriptResult = if (onlineResponse.tag71.isNullOrEmpty()) {
                                if (onlineResponse.tag72.isNullOrEmpty())
                                    "00"
                                else if (status == MPOSStatus.ONLINE_RESPONSE_SUCCESS) "20" else "10"
                            } else {
                                if (status == MPOSStatus.ONLINE_RESPONSE_SUCCESS) "20" else "10"
                            }
                            tlv.addTag("9F5B", scriptResult)

                            // "0620" when the reader accepted an approved "00" response. "0420"
                            // when the reader rejected an approved response, with 8A forced to
                            // "Z1" and the ticket replaced by a fixed decline text. "0320" in all
                            // other cases.
                            var messageType = "0320"
                            var tag8ABytes = responseCodeBytes
                            if (status == MPOSStatus.ONLINE_RESPONSE_SUCCESS) {
                                if (onlineResponse.tag8A == "00") {
                                    messageType = "0620"
                                }
                            } else if (onlineResponse.tag8A == "00") {
                                tag8ABytes = "Z1".toByteArray()
                                ticket = "8a02544fDF832ARECHAZADA A NIVEL DE APP\n            TRANSACCION NEGADA"
                                messageType = "0420"
                            }
                            tlv.addTag("8a", HexUtil.toHexString(tag8ABytes))

                            // The follow-up reuses the session with the reader's TLV and no
                            // reference, and the host's reply to it is not read.
                            session!!.setTlv(tlv)
                            session!!.setReference(null)
                            session!!.setMessageType(messageType)
                            onlineRequestString = mposUtil.buildEmvRequest(session!!)!!
                            mposUtil.processOnline(onlineRequestString)
                        } else {
                            emit(MPOSStatus.ERROR_READING_TLV)
                        }
                    } else if (onlineResponse.tag8A == "00") {
                        approvedCardRemoved = true
                    }
                }

                // reversal: the host timed out or the card was removed after approval
                if ((session!!.reference == null && onlineResponse.tag8A == "TO") || approvedCardRemoved) {
                    var receipt = if (approvedCardRemoved)
                        "8a02544fDF832A RECHAZADA A NIVEL DE APP                  **TARJETA REMOVIDA**               TRANSACCION CANCELADA            **    DESCONECTANDO    **                                              ...Punto de venta PAYMENTCO...           www.paymentco.example"
                    else
                        onlineResponse.downloadID
                            ?: "8a02544fDF832ARECHAZADA A NIVEL DE APP\n            **  MALA CONEXI\u00d3N  **      \n            TRANSACCION CANCELADA       \n            **    DESCONECTANDO    **     \n            **  MALA CONEXI\u00d3N  **"
                    var reversalTlv = session!!.tlv
                    // Before the reader sees the response, tag8A is changed to "T0". The reader's
                    // fresh TLV then replaces the session TLV when one is returned.
                    if (session!!.reference == null && onlineResponse.tag8A == "TO") {
                        onlineResponse.tag8A = "T0"
                        sendTransactionRequest(onlineResponse)
                        val tlvWriter = getTlvWriter()
                        if (tlvWriter != null) {
                            reversalTlv = tlvWriter
                        }
                    }
                    // A receipt that is itself a host-style response is parsed, so that only its
                    // downloadID becomes the ticket.
                    if (receipt.contains("DF832A")) {
                        receipt = mposUtil.parseResponse(receipt).downloadID!!
                    }
                    // The reversal always carries 8A as the hex of "Z1" and message type 0420. The
                    // reported ticket and response code become the receipt and "T0".
                    reversalTlv.addTag("8a", HexUtil.toHexString("Z1".toByteArray()))
                    session!!.setTlv(reversalTlv)
                    session!!.setReference(null)
                    session!!.setMessageType("0420")
                    onlineRequestString = mposUtil.buildEmvRequest(session!!)!!
                    mposUtil.processOnline(onlineRequestString)
                    ticket = receipt
                    responseCode = "T0"
                }

                logger.debug("TRANSACTION - PAYMENTCO CORE SDK - ticket = " + ticket)
                val completedStatus = MPOSStatus.TRANSACTION_COMPLETED
                // The completed status carries the card's inputPin as code, the ticket as text and
                // the response code as description.
                completedStatus.code = session!!.cardInfo.inputPin.toInt()
                completedStatus.text = ticket
                completedStatus.description = responseCode
                emit(completedStatus)

            } else {
                emit(MPOSStatus.ERROR_READING_CARD)
            }
        } catch (ex: Exception) {
            logger.debug("exception " + ex)
            emit(MPOSStatus.ERROR_READING_CARD)
        }
    }.flowOn(Dispatchers.IO)

    abstract fun requestCardData(amount: String):Flow<MPOSStatus>

    /**
     * Hands the host response to the reader; getTransaction treats ONLINE_RESPONSE_SUCCESS as the
     * reader accepting it.
     */
    abstract suspend fun sendTransactionRequest(
        response: TransactionResponse
    ): MPOSStatus

    abstract fun connectionFlow(): Flow<MPOSStatus>

    abstract suspend fun connectDevice(device: BluetoothDevice): MPOSStatus

    abstract fun statusFlow(): Flow<MPOSStatus>

    abstract fun cancelOperation(): Flow<MPOSStatus>

    /**
     * Checked only after an online result, to choose between the follow-up message and the
     * reversal.
     */
    abstract fun isCardRemoved(): Boolean

    abstract fun startTransaction(ci: Long, amount: Long, reference: String?): Flow<MPOSStatus>



    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Must be called with the card session before getTransaction is collected; a null session
     * makes it emit ERROR_READING_CARD.
     */
    fun setSession(session: EmvTransaction?) {
        this.session = session
    }

    fun getSession() = session

    fun getCoreDataSource(): LocalDataSource = coreDataSource

    fun getMposUtil(): MposUtil = mposUtil

}
