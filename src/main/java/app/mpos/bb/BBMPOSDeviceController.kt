/*
 * Drives a card reader through connection, battery check, card reading and online authorisation by
 * calling methods on sdk and waiting for the listener callbacks that this class implements. Each
 * step goes through executeCommand, which swaps in a fresh transactionState and polls until a
 * callback writes a non-zero tag. The public flows then branch on that tag and, for some steps, on
 * the string in its value. Callbacks are the only way results come back: y stores ICC data with
 * tag 5, H0 maps the outcome to 6, 99, -1, -2 or -3, and F0 reports a PIN result as 3 or -1. All
 * flows share one transactionState and one session, so overlapping flows would overwrite each
 * other's tags.
 */
package app.mpos.bb

import android.bluetooth.BluetoothDevice
import android.content.Context
import app.device.repository.LocalDataSource
import app.mpos.data.HexUtils
import app.mpos.data.MPOSDeviceController
import app.mpos.data.emv.CardInfo
import app.mpos.data.emv.EmvTransaction
import app.mpos.data.emv.TransactionResponse
import app.emv.tlv.MposUtil
import app.emv.tlv.TlvList
import com.alvivel.core.mpos.domain.MPOSStatus
import app.device.wisepos.t5
import app.device.wisepos.u5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.ArrayList
import java.util.Hashtable

class BBMPOSDeviceController(
    context: Context,
    coreDataSource: LocalDataSource,
    mposUtil: MposUtil
) :
    MPOSDeviceController(context, coreDataSource, mposUtil),
    t5.d_2 {

    private val logger2: Logger = LoggerFactory.getLogger(BBMPOSDeviceController::class.java)
    /**
     * Mailbox that the callbacks write and the suspended flows poll. A tag of 0 means still
     * waiting, 9 means device info arrived, 1 means a generic success, and negative tags mean
     * failure. The value holds the string the last callback attached: a battery level, a card
     * number or ICC data.
     */
    private var transactionState: TaggedValue = TaggedValue()
    private var sdkInstance: t5? = null
    /**
     * Throws if init failed to create the instance, so every command and any callback that calls
     * sdk fails the same way.
     */
    private val sdk: t5
        get() = sdkInstance!!
    /**
     * Stays WISEPAD_2 until detectPosType runs; it selects the battery source, whether a prompt is
     * shown, the extra t6 calls, and the DF8343 entry.
     */
    private var posType: PosModel = PosModel.WISEPAD_2

    enum class PosModel {
        WISEPAD_1, WISEPAD_2
    }

    override fun e(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    /**
     * On WISEPAD_2 the wait started in connectDevice ends only when X0 or U0 later sets a tag,
     * because showDisplayText just sends a prompt. On WISEPAD_1 showDisplayText sets tag 1
     * directly.
     */
    override fun B0(p0: BluetoothDevice?) {
        logger2.debug("BBMPOSDeviceController - BB POS SDK - onBTConnected")
        showDisplayText("DEMOPAYCO                       Conexion Exitosa")
    }

    override fun E0() {
        logger2.debug("BBMPOSDeviceController - BB POS SDK - onBTDisconnected")
        // Ends any pending executeCommand wait with a failure, so connectDevice reports not
        // connected.
        transactionState.tag = -1
    }

    override fun C(deviceInfoData: Hashtable<String, String>) {
        // Used only for the log line below; missing keys appear as the text "null".
        val deviceInfo = "${deviceInfoData["bootloaderVersion"]}${deviceInfoData["firmwareVersion"]}" +
                "${deviceInfoData["batteryPercentage"]}%" +
                "${deviceInfoData["productId"]}${deviceInfoData["serialNumber"]}"
        // WISEPAD_1 never reports its level here and gets a fixed "30". That value is above the 25
        // threshold in getBatteryStatus, so it always counts as high.
        transactionState.value = if (posType == PosModel.WISEPAD_2) deviceInfoData["batteryPercentage"] else "30"
        if (transactionState.value == null) {
            transactionState.value = "30"
        }
        // Tag 9 is set nowhere else, so getBatteryStatus uses it to know the value is a battery
        // reading.
        transactionState.tag = 9
        logger2.debug("BBMPOSDeviceController - BB POS SDK - onReturnDeviceInfo = $deviceInfo")
        logger2.debug("BBMPOSDeviceController - BB POS SDK - onReturnDeviceInfo DATA = $deviceInfoData")
    }

    override fun v(p0: Boolean) {
        logger2.debug("Not yet implemented")

    }

    override fun P0(p0: Boolean, p1: String?) {
        logger2.debug("Not yet implemented")

    }

    override fun t0(p0: Boolean, p1: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun p0(p0: Boolean, p1: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")

    }

    override fun h0(success: Boolean, ksn: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun B(skipEmvApp: Boolean, data: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun z0(skipOnline: Boolean, data: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")
    }

    override fun T(p0: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun N0(
        cardReadStatus: t5.i_2?,
        p1: Hashtable<String, String>?
    ) {
        logger2.debug("Not yet implemented")
    }

    override fun Q0(dataReadResult: t5.o0?) {
        logger2.debug("Not yet implemented")
    }

    override fun b0(p0: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    /**
     * Copies the 9F26 and 9F27 entries from tlvList into the session's TLV handle, replacing any
     * earlier ones, and returns that handle. session must be non-null or the final line throws.
     */
    private fun addCryptogramTags(tlvList: TlvList): TlvList {
        logger2.debug("addCryptogramTags")
        session?.tlvHandle?.apply {
            // Removing first keeps a single entry per tag when this runs more than once for the
            // same session.
            removePrimaryByTag("9F26")
            removePrimaryByTag("9F27")
            addPrimaryEntry("9F26", tlvList.findPrimaryByTag("9F26").hexValue)
            addPrimaryEntry("9F27", tlvList.findPrimaryByTag("9F27").hexValue)
        }
        return session?.tlvHandle!!
    }

    /**
     * On WISEPAD_2 the text is sent hex-encoded as a display-only prompt with timeout "1", and the
     * tag is left for X0 to set. WISEPAD_1 gets no prompt and reports success at once.
     */
    private fun showDisplayText(text: String) {
        if (posType != PosModel.WISEPAD_1){
            val displayMessage: Hashtable<String, Any> = Hashtable()
            displayMessage["promptData"] = HexUtils.toHex(text)
            displayMessage["timeout"] = "1"
            displayMessage["option"] = t5.q.DISPLAY_ONLY
            sdk.z6(displayMessage)
        }else{
            transactionState.tag = 1
        }
    }

    // Sends a reader command and polls until one of the reader callbacks sets a non-zero tag
    private suspend fun executeCommand(executable: () -> Unit) {
        // A new instance drops the tag and value of the previous step, so the checks that follow
        // only see callbacks for this command. With an empty lambda, this simply waits for the
        // next callback.
        transactionState = TaggedValue()
        executable()
        while(transactionState.tag == 0)
            delay(500)
    }

    /**
     * Returns DEVICE_BATTERY_LOW carrying a percentage code, or DEVICE_BATTERY_HIGH. It gets a
     * fresh device-info reply through its own executeCommand, so the reading from any earlier call
     * is discarded.
     */
    private suspend fun getBatteryStatus(): MPOSStatus {
        var batteryStatus = MPOSStatus.DEVICE_BATTERY_LOW
        // 20 is the code reported when the command throws, the level cannot be parsed, or a
        // callback other than C ended the wait.
        batteryStatus.setCode(20)
        try {
            executeCommand { sdk.C6() }
        }catch (e : Exception){
            logger2.debug("getBatteryStatus : $e")
            return batteryStatus
        }
        try {
            logger2.debug("INITIALIZATION - BB POS SDK - batteryPercentage = " + transactionState.value)
            var batteryPercentage = 20
            if (transactionState.tag == 9) {
                (transactionState.value as String).let { batteryPercentage = it.toFloat().toInt() }
            }
            // Example: "87" gives 87, which is high. "24" gives LOW with code 24. The fixed "30"
            // for WISEPAD_1 gives high.
            if (batteryPercentage < 25) {
                batteryStatus.setCode(batteryPercentage)
            } else {
                batteryStatus = MPOSStatus.DEVICE_BATTERY_HIGH
            }
        }catch (e : Exception){
            logger2.debug("getBatteryStatus : $e")
        }
        return batteryStatus
    }

    private fun detectPosType(){
        // A null current device or any model other than "1" is treated as WISEPAD_2.
        posType = if (coreDataSource.currentDevice?.model == "1"){
            PosModel.WISEPAD_1
        }else{
            PosModel.WISEPAD_2
        }
        logger2.debug("INITIALIZATION - BB POS SDK - BBPOSType=$posType")
    }

    /**
     * Passes this controller as the listener, so all the overrides below receive the reader's
     * events. If creation throws, only a log remains and posType keeps its default.
     */
    init {
        try {
            sdkInstance = t5.E6(context, this)
            detectPosType()
        }catch (e1 : Exception){
            logger2.debug("BBMPOSDeviceController - BB POS SDK - EXCEPTION init = ${e1.message}")
        }
    }

    override fun q0(p0: String?) {
        // Stores the string without touching the tag, so a wait keeps going until another callback
        // such as m0 sets one.
        transactionState.value = p0
        logger2.debug("onReturnBatchData length= ${p0?.length ?: 0}")
    }

    override fun m0(p0: Boolean) {
        logger2.debug("onReturnBatchData= $p0")
        // Sets -1 whatever p0 is, which ends the current wait.
        transactionState.tag = -1
    }

    override fun a1(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun J0() {
        logger2.debug("Not yet implemented")
    }

    override fun A0(p0: t5.f_2?) {}

    override fun R0(p0: t5.k_2?) {
        logger2.debug("Not yet implemented")
    }

    override fun N(p0: String?) {
        logger2.debug("onReturnReversalData= $p0")
    }

    override fun v0(p0: Boolean, p1: t5.o?) {
        logger2.debug("Not yet implemented")
    }

    override fun u(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun l(success: Boolean, emvCardNumber: String?) {
        transactionState.value = emvCardNumber
        // A failed read or an empty number gives -1. A non-empty number gives 1, which
        // cancelOperation then turns into a status text.
        transactionState.tag = if (success && !emvCardNumber.isNullOrEmpty()) 1 else -1
        logger2.debug("onReturnEmvCardNumber success= $success")
    }

    override fun L(p0: Boolean, p1: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun H0(TransactionOutcome: t5.p0?) {
        logger2.debug("onReturnTransactionResult= $TransactionOutcome")
        // Starts at -1, so TERMINATED, any outcome not listed, and a null outcome all give -1.
        var transResult = -1
        when(TransactionOutcome){
            t5.p0.APPROVED->{
                transResult = 6
            }
            t5.p0.DECLINED->{
                transResult = 99
            }
            t5.p0.TERMINATED->{
                transResult = -1
            }
            t5.p0.TIMEOUT->{
                transResult = -2
            }
            t5.p0.ICC_CARD_REMOVED->{
                transResult = -3
            }
            else -> {}
        }
        transactionState.tag = transResult
        logger2.debug("onReturnTransactionResult= ${transactionState.tag}")
    }

    override fun o(p0: Boolean) {
        // startTransaction only moves on to card reading when this reports true, setting tag 1.
        transactionState.tag = if (p0) 1 else -1
        logger2.debug("onReturnAmountConfirmResult= ${transactionState.tag}")
    }


    override fun O0(p0: t5.s0?, p1: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")
    }

    override fun J(p0: Boolean, p1: Hashtable<String, t5.o0>?) {
        logger2.debug("Not yet implemented")
    }

    override fun C0(p0: t5.h_2?) {}

    override fun S(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun f(p0: t5.b_2?, p1: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun F0(p0: t5.h0?, p1: Hashtable<String, String>?) {
        // INCORRECT_PIN and CANCEL keep -1 after their sdk calls, and startTransaction cancels on
        // any negative tag. Every other result, null included, gives 3, which lets the flow go on
        // to wait for tag 4 or 5.
        var pinResponse = -1
        when(p0) {
            t5.h0.INCORRECT_PIN->{
                sdk.u6()
                sdk.v9(false)
            }
            t5.h0.CANCEL->{
                sdk.v9(false)
            }
            else -> {
                pinResponse = 3
            }
        }
        transactionState.tag = pinResponse
        logger2.debug("onReturnPinEntryResult= ${transactionState.tag}")
    }

    override fun g(p0: Int, p1: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun c(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun Y(p0: Boolean, p1: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun a0(p0: t5.j0?) {
        logger2.debug("Not yet implemented")
    }

    override fun n0() {
        logger2.debug("Not yet implemented")
    }

    override fun p(
        p0: Boolean,
        p1: Hashtable<String, t5.o0>?
    ) {
        logger2.debug("Not yet implemented")
    }

    override fun i0() {
        logger2.debug("Not yet implemented")
    }

    override fun z(p0: Boolean, p1: Hashtable<String, String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun c0(p0: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun M(p0: t5.c_2?) {
        logger2.debug("Not yet implemented")
    }

    override fun j() {
        logger2.debug("Not yet implemented")
    }

    override fun Y0(p0: t5.d0?, p1: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")
    }

    override fun k(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun c1(p0: Boolean, p1: String?, p2: String?, p3: Int) {
        logger2.debug("Not yet implemented")
    }

    override fun G0(p0: t5.a?, p1: Int) {
        logger2.debug("Not yet implemented")
    }

    override fun e1() {
        logger2.debug("Not yet implemented")
    }

    override fun D() {
        logger2.debug("Not yet implemented")
    }

    override fun D0(p0: t5.a0?) {
        logger2.debug("Not yet implemented")
    }

    override fun S0(p0: t5.t?, p1: String?) {
        logger2.debug("onRequestDisplayText = $p0 , $p1")
    }

    override fun A(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun x0(p0: u5?) {
        logger2.debug("Not yet implemented")
    }

    override fun F(p0: Int, p1: Int, p2: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun G(p0: Boolean, p1: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")
    }

    override fun H(p0: Boolean, p1: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun I(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun I0(p0: t5.k0?) {
        logger2.debug("Not yet implemented")
    }

    override fun y(p0: String?) {
        // Tag 5 with the ICC string in value is the only path by which startTransaction creates a
        // session.
        logger2.debug("onRequestOnlineProcess length= ${p0?.length ?: 0}")
        transactionState.value = p0
        transactionState.tag = 5
        logger2.debug("onRequestOnlineProcess= ${transactionState.tag}")
    }

    override fun U() {
        logger2.debug("Not yet implemented")
    }

    override fun U0(p0: t5.z?, statusCode: String) {
        logger2.debug("BBMPOSDeviceController - BB POS SDK - onError = $p0")
        logger2.debug("BBMPOSDeviceController - BB POS SDK - onError statusCode = $statusCode")
        when (p0) {
            // These errors end the pending wait as a failure.
            t5.z.FAIL_TO_START_BT, t5.z.COMM_ERROR, t5.z.CMD_NOT_AVAILABLE, t5.z.COMM_LINK_UNINITIALIZED->{
                transactionState.tag = -1
            }
            t5.z.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE->{
                // This error ends the wait as tag 1, the same tag as a success. Errors not listed
                // leave the tag as it is, so a pending wait keeps polling.
                transactionState.tag = 1
            }
            else -> {}
        }
    }

    override fun l0() {
        logger2.debug("Not yet implemented")
    }

    override fun L0(p0: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")
    }

    override fun M0(p0: ArrayList<String>?) {
        logger2.debug("Not yet implemented")
    }

    override fun r() {
        logger2.debug("Not yet implemented")
    }

    override fun b1() {
        logger2.debug("Not yet implemented")
    }

    override fun K0() {
        logger2.debug("Not yet implemented")
    }

    override fun T0(p0: t5.n0?, p1: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun Z(p0: Boolean, p1: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")
    }

    override fun h() {
        logger2.debug("Not yet implemented")
    }

    override fun t() {
        logger2.debug("Not yet implemented")
    }

    override fun i(p0: Hashtable<String, t5.o0>?) {
        logger2.debug("Not yet implemented")
    }

    override fun P() {
        logger2.debug("Not yet implemented")
    }

    override fun g0() {
        logger2.debug("Not yet implemented")
    }

    override fun d1(p0: t5.l_2?) {
        logger2.debug("Not yet implemented")
    }

    override fun s(p0: t5.j0?, p1: t5.f_2?) {
        logger2.debug("Not yet implemented")
    }

    override fun q() {
        // Tag 4 lets startTransaction pass its final-confirm check and then wait once more for tag
        // 5.
        transactionState.tag = 4
        sdk.v9(true)
        logger2.debug("onRequestFinalConfirm= ${transactionState.tag}")
    }

    override fun V(p0: Boolean, p1: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun V0(p0: List<BluetoothDevice>?) {
        logger2.debug("Not yet implemented")
    }

    override fun Z0(inputType: t5.i0?) {
        // WISEPAD_2 gets t6 before u6. Tag 2 makes startTransaction emit SET_PIN and then wait for
        // the F0 result.
        if (posType == PosModel.WISEPAD_2) {
            sdk.t6()
        }
        sdk.u6()
        transactionState.tag = 2
        logger2.debug("onRequestPinEntry= ${transactionState.tag}")
    }

    override fun x() {
        logger2.debug("Not yet implemented")
    }

    override fun X() {
        logger2.debug("Not yet implemented")
    }

    override fun X0(p0: t5.r?) {
        logger2.debug("INITIALIZATION - BB POS SDK - onReturnDisplayPromptResult = $p0")
        // Ends the wait begun in connectDevice or in showDisplayText with tag 1, whatever p0
        // holds.
        transactionState.tag = 1
    }

    override fun O(p0: t5.c0?) {
        logger2.debug("Not yet implemented")
    }

    override fun a() {
        logger2.debug("Not yet implemented")
    }

    override fun d() {
        logger2.debug("Not yet implemented")
    }

    override fun d0() {
        logger2.debug("INITIALIZATION - BB POS SDK - onDeviceDisplayingPrompt")
    }

    override fun e0(p0: List<u5>?) {
        logger2.debug("Not yet implemented")
    }

    override fun f1(p0: Double) {
        logger2.debug("Not yet implemented")
    }

    override fun j0(p0: Boolean) {
        logger2.debug("Not yet implemented")
    }

    override fun m(p0: Hashtable<String, t5.o0>?) {
        logger2.debug("Not yet implemented")
    }

    override fun n(p0: Int) {
        logger2.debug("Not yet implemented")
    }

    override fun s0() {
        logger2.debug("Not yet implemented")
    }

    override fun u0(p0: Hashtable<String, Any>?) {
        logger2.debug("p0 : $p0")
    }

    override fun w0() {
        logger2.debug("Not yet implemented")
    }

    override fun y0(p0: Int) {
        logger2.debug("Not yet implemented")
    }

    override fun K(p0: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun W0(p0: t5.f0?, p1: String?) {
        logger2.debug("Not yet implemented")
    }

    override fun E(p0: Hashtable<String, Any>?) {
        logger2.debug("Not yet implemented")
    }

    /**
     * Emits TRANSACTION_CANCELED after w9("") is answered, whatever tag the answer sets.
     */
    override fun statusFlow(): Flow<MPOSStatus> = flow {
            executeCommand { sdk.w9("") }
            emit(MPOSStatus.TRANSACTION_CANCELED)
        }.flowOn(Dispatchers.IO)

    /**
     * Returns BLUETOOTH_CONNECTED only when the wait ended with tag 1, which B0 leads to through
     * the prompt path. Any other tag, or an exception, gives BLUETOOTH_PAIRED_AND_NOT_CONNECTED.
     */
    override suspend fun connectDevice(device: BluetoothDevice): MPOSStatus {
        try {
            logger2.debug("BBMPOSDeviceController - BB POS SDK - connectBluetooth = ${device.address}")
            executeCommand {sdk.v6(device)}
        }catch (e : Exception){
            logger2.debug("BBMPOSDeviceController - BB POS SDK - EXCEPTION connectBluetooth = ${e.message}")
            return MPOSStatus.BLUETOOTH_PAIRED_AND_NOT_CONNECTED
        }

        try {
            return if (transactionState.tag == 1) {
                MPOSStatus.BLUETOOTH_CONNECTED
            } else {
                MPOSStatus.BLUETOOTH_PAIRED_AND_NOT_CONNECTED
            }
        }catch (e : Exception){
            logger2.debug("BBMPOSDeviceController - BB POS SDK - EXCEPTION connectBluetooth = ${e.message}")
        }
        return MPOSStatus.BLUETOOTH_PAIRED_AND_NOT_CONNECTED
    }

    /**
     * Re-reads the device model, then emits the connection status and stops unless it is
     * connected. It then emits a low battery status or INIT_FINISHED.
     */
    override fun requestCardData(serial: String): Flow<MPOSStatus> = flow {
            logger2.debug("INITIALIZATION - BB POS SDK")
            logger2.debug("INITIALIZATION - BB POS SDK - DEVICE SERIAL=$serial")
            detectPosType()

            val connectionResult = checkConnection(serial)
            logger2.debug("INITIALIZATION - BB POS SDK - CHECK CONNECTION = $connectionResult")
            if (connectionResult != MPOSStatus.BLUETOOTH_CONNECTED) {
                emit(connectionResult)
                return@flow
            }
            emit(MPOSStatus.BLUETOOTH_CONNECTED)
            // The value logged next comes from this call. getBatteryStatus then issues its own
            // call and discards this reading.
            executeCommand { sdk.C6() }

            logger2.debug("INITIALIZATION - BB POS SDK - batteryPercentage = ${transactionState.value}")
            val batteryStatus = getBatteryStatus()
            if (batteryStatus != MPOSStatus.DEVICE_BATTERY_HIGH) {
                emit(batteryStatus)
                return@flow
            }
            emit(MPOSStatus.INIT_FINISHED)
    }.flowOn(Dispatchers.IO)

    /**
     * Emits each stage of a sale or refund in turn. The flow stops at the first failing check, and
     * a successful read ends with a new session and CARD_READ_COMPLETED, whose code is 1 when a
     * PIN was entered and 0 when not.
     */
    override fun startTransaction(ci: Long, amount: Long, reference: String?): Flow<MPOSStatus> =
        flow {
                resetState()
                val serial = coreDataSource.getDeviceSerial()
                logger2.debug("INITIALIZATION - BB POS SDK")
                logger2.debug("INITIALIZATION - BB POS SDK - DEVICE SERIAL=$serial")

                // Serial comes from coreDataSource here, while posType keeps whatever
                // detectPosType last set.
                val connectionResult = checkConnection(serial)
                logger2.debug("INITIALIZATION - BB POS SDK - CHECK CONNECTION = $connectionResult")
                if (connectionResult != MPOSStatus.BLUETOOTH_CONNECTED) {
                    emit(connectionResult)
                    return@flow
                }
                emit(MPOSStatus.BLUETOOTH_CONNECTED)
                executeCommand { sdk.C6() }

                logger2.debug("INITIALIZATION - BB POS SDK - batteryPercentage = ${transactionState.value}")
                val batteryStatus = getBatteryStatus()
                if (batteryStatus != MPOSStatus.DEVICE_BATTERY_HIGH) {
                    emit(batteryStatus)
                    return@flow
                }

                // Any non-null reference, even an empty one, makes this a refund with type "0222".
                // A null reference gives a sale with "0200".
                var isRefund = reference != null
                val transactionType = if (isRefund) "0222" else "0200"

                if (posType == PosModel.WISEPAD_2){
                    // Only WISEPAD_2 gets this extra step before the payment parameters.
                    executeCommand { sdk.t6() }
                }
                executeCommand {
                    sdk.x9(TransactionParams.INSTANCE.buildPaymentParams(amount.toString()))
                }
                logger2.debug("INITIALIZATION - BB POS SDK - readCard - onReturnAmountConfirmResult = ${transactionState.tag}")
                // Only tag 1 continues. A declined amount, an error or a disconnect all become
                // TRANSACTION_CANCELED.
                if (transactionState.tag != 1) {
                    emit(MPOSStatus.TRANSACTION_CANCELED)
                    return@flow
                }
                emit(MPOSStatus.READING_CARD)

                executeCommand {
                    sdk.z9(TransactionParams.INSTANCE.buildConfigParams())
                }
                logger2.debug("INITIALIZATION - BB POS SDK - readCard - onRequestPinEntry|onRequestFinalConfirm = ${transactionState.tag}")
                var requirePin = 0
                // Tags -3, -2, -1 and 1 stop the flow here. Tag 2 means a PIN is required. Other
                // tags, such as 3, 4 or 5, fall through to the checks below.
                when (transactionState.tag) {
                    -3 -> {
                        emit(MPOSStatus.ERROR_CARD_REMOVED)
                        return@flow
                    }
                    in -2..-1 -> {
                        emit(MPOSStatus.TRANSACTION_CANCELED)
                        return@flow
                    }
                    1 -> {
                        emit(MPOSStatus.TRANSACTION_CANCELED)
                        return@flow
                    }
                    2 -> {
                        emit(MPOSStatus.SET_PIN)
                        requirePin = 1
                    }
                }

                if(requirePin ==1 ) {
                    // Sends nothing and waits for the F0 result. 3 passes, and -1 cancels.
                    executeCommand {  }
                    logger2.debug("INITIALIZATION - BB POS SDK - readCard - onReturnPinEntryResult= ${transactionState.tag}")
                    if (transactionState.tag < 0) {
                        logger2.debug("INITIALIZATION - BB POS SDK - readCard - onReturnPinEntryResult= ${transactionState.tag}")
                        emit(MPOSStatus.TRANSACTION_CANCELED)
                        return@flow
                    }
                }

                // When the tag is already 4 or 5, another wait would discard it and block for a
                // callback that may never come, so the wait happens only otherwise.
                if (transactionState.tag != 4 && transactionState.tag != 5) {
                    executeCommand {  }
                }

                logger2.debug("INITIALIZATION - BB POS SDK - readCard - onRequestFinalConfirm= ${transactionState.tag}")
                if (transactionState.tag != 4 && transactionState.tag != 5) {
                    emit(MPOSStatus.TRANSACTION_CANCELED)
                    return@flow
                }

                // After tag 4 the ICC data is still to come, so this waits for y to set 5. That
                // wait could also end as 6, 99 or a negative outcome from H0.
                if (transactionState.tag != 5) {
                    executeCommand {  }
                }
                logger2.debug("INITIALIZATION - BB POS SDK - readCard - onRequestOnlineProcess = ${transactionState.tag}")
                // Tags not matched here, such as 1, 2, 3 or 4, end the flow with READING_CARD as
                // the last status emitted.
                when (transactionState.tag) {
                    // 6 and 99 are an offline result, which no host has recorded.
                    in -2..-1, 6, 99 -> {
                        emit(MPOSStatus.TRANSACTION_CANCELED)
                        return@flow
                    }
                    -3 -> {
                        emit(MPOSStatus.ERROR_CARD_REMOVED)
                        return@flow
                    }
                    // Example: a PIN-verified read with ICC data builds the session, emits
                    // SELECT_ACCOUNT_TYPE, then emits CARD_READ_COMPLETED with code 1. Without a
                    // PIN, only CARD_READ_COMPLETED with code 0 is emitted.
                    5 -> {
                        val cardInfo = CardInfo("", "", "", requirePin.toByte())
                        val iccData = transactionState.value as String?
                        if (iccData == null || iccData.isEmpty()) {
                            emit(MPOSStatus.ERROR_READING_CARD)
                            return@flow
                        } else {
                            val tlvList = TlvList.createFromKey(iccData)
                            // Only WISEPAD_1 reads with a PIN get this extra entry, and it goes
                            // into the session's list before the session is built.
                            if (posType == PosModel.WISEPAD_1 && requirePin == 1){
                                tlvList.addPrimaryEntry("DF8343", "01")
                            }
                            session = EmvTransaction(
                                cardInfo,
                                tlvList,
                                ci,
                                amount,
                                iccData,
                                null, reference,
                                transactionType, null
                            )
                            if(requirePin == 1){
                                emit(MPOSStatus.SELECT_ACCOUNT_TYPE)
                            }
                            var completed = MPOSStatus.CARD_READ_COMPLETED
                            completed.setCode(requirePin)
                            emit(completed)
                            return@flow
                        }
                    }
                }
            }.flowOn(Dispatchers.IO)

    /**
     * Clears the fields of the current TaggedValue rather than replacing it. With session null,
     * getTlvWriter throws until startTransaction builds a new session.
     */
    private fun resetState() {
        session = null
        transactionState.value = null
        transactionState.tag = 0
    }

    /**
     * Runs the same connection and battery checks as startTransaction, then issues D6. It reports
     * success only when the answer is tag 1 with a string value, as l leaves after reading a
     * non-empty card number.
     */
    override fun cancelOperation() = flow {
        resetState()
        val serial = coreDataSource.getDeviceSerial()
        logger2.debug("INITIALIZATION - BB POS SDK")
        logger2.debug("INITIALIZATION - BB POS SDK - DEVICE SERIAL=$serial")

        val connectionResult = checkConnection(serial)
        logger2.debug("INITIALIZATION - BB POS SDK - CHECK CONNECTION = $connectionResult")
        if (connectionResult != MPOSStatus.BLUETOOTH_CONNECTED) {
            emit(connectionResult)
            return@flow
        }
        emit(MPOSStatus.BLUETOOTH_CONNECTED)
        executeCommand { sdk.C6() }

        logger2.debug("INITIALIZATION - BB POS SDK - batteryPercentage = ${transactionState.value}")
        val batteryStatus = getBatteryStatus()
        if (batteryStatus != MPOSStatus.DEVICE_BATTERY_HIGH) {
            emit(batteryStatus)
            return@flow
        }

        executeCommand { sdk.D6() }
        if(transactionState.tag == 1){
            var completed = MPOSStatus.CARD_READ_COMPLETED
            // The card number text rides on the status through setText.
            completed.setText(transactionState.value as String)
            emit(completed)
            return@flow
        } else {
            emit(MPOSStatus.ERROR_READING_CARD)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * True for every negative tag, so a timeout (-2) or a termination (-1) also counts as removed.
     */
    override fun isCardRemoved(): Boolean = (transactionState.tag == -3 || transactionState.tag < 0)

    /**
     * Sends the host's reply to the reader and waits for the outcome. Only tag 6, which H0 sets
     * for APPROVED, counts as success. A decline (99), an error or a disconnect gives
     * ONLINE_RESPONSE_FAIL.
     */
    override suspend fun sendTransactionRequest(tlvList: TransactionResponse): MPOSStatus {
        logger2.debug("onlineAuthResult = ${tlvList.tag8A} arqc = ${tlvList.arqc}")
        // The string is the fixed prefix "8A02", then tag8A passed through HexUtils.toHex, then
        // arqc exactly as received.
        var onlineAuthResult =
            "8A02${HexUtils.toHex(tlvList.tag8A)}${tlvList.arqc}"
        if (tlvList.tagDF8334?.isNotEmpty() == true) {

        }
        logger2.debug("onlineAuthResult tlv=$onlineAuthResult")
        executeCommand { sdk.w9(onlineAuthResult) }
        return if (transactionState.tag == 6) { MPOSStatus.ONLINE_RESPONSE_SUCCESS } else { MPOSStatus.ONLINE_RESPONSE_FAIL }
    }

    override fun r0() {
        logger2.debug("Not yet implemented")
    }

    /**
     * Emits BLUETOOTH_DISCONNECTED once x6 is answered, whatever tag the answer sets.
     */
    override fun connectionFlow(): Flow<MPOSStatus> = flow {
            logger2.debug("INITIALIZATION - BB POS SDK - finish")
            executeCommand { sdk.x6() }
            emit(MPOSStatus.BLUETOOTH_DISCONNECTED)
            logger2.debug("INITIALIZATION - BB POS SDK - finished")
        }.flowOn(Dispatchers.IO)

    /**
     * Expects transactionState.value to hold a TLV string from the last callback, and session to
     * be set by startTransaction. It copies that string's cryptogram entries into the session list
     * and returns that list.
     */
    override fun getTlvWriter(): TlvList {
            var tlvList = TlvList.createFromKey(transactionState.value as String)
            return addCryptogramTags(tlvList)
        }

}
