/*
 * Turns callbacks from a DeviceConnection.DeviceListener into calls on a single ReaderListener, so
 * the code that receives them works only with ReaderListener types and enums. Most callbacks pass
 * their arguments unchanged to the handle method with the same stem. Others rebuild the value
 * first, either through a switch from a DeviceConnection enum to the matching ReaderListener enum
 * or through a DeviceUtil conversion. Enum values without a case are dropped with no call, and a
 * number of callbacks have empty bodies. Serial and USB failures also clear the static
 * ReaderListener.connected and connectedDevice fields, and USB failures release the USB device,
 * before the handler hears of them.
 */
package app.device.wisepos;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Keeps no state besides the target listener and adds no locking, queuing or thread switching.
 * Each handle call runs on whatever thread invoked the matching callback, in the order the
 * callbacks arrive. The class and all its overrides are final, so a subclass can't change how a
 * single callback is mapped.
 */
final class DeviceListenerAdapter implements DeviceConnection.DeviceListener {
    /**
     * Receives every event this adapter forwards. The constructor sets it and nothing checks it
     * for null, so with a null target every forwarding callback throws NullPointerException while
     * the empty-bodied ones still return quietly. The field is package-private and not final, so
     * code in the same package can replace the target after construction.
     */
    ReaderListener device;

    /**
     * Stores the listener as given, with no copy and no validation; one adapter serves exactly one
     * ReaderListener.
     */
    DeviceListenerAdapter(ReaderListener simpleReaderListener) {
        this.device = simpleReaderListener;
    }

    @Override
    public final void onAck(boolean z, String str) {
        this.device.handleAck(z, str);
    }

    @Override
    public final void onAddress(String str) {
        this.device.handleAddress(str);
    }

    /**
     * Normalizes the APDU request map before forwarding it. The outgoing map has Object values, so
     * a valid length arrives as an Integer rather than the String the connection sent.
     */
    @Override
    public final void onApduRequest(boolean z, Hashtable<String, String> hashtable) {
        // A null map still produces a handler call, with an empty map, so the handler never has to
        // check for null on this path.
        if (hashtable == null) {
            this.device.handleApduRequest(z, new Hashtable<>());
            return;
        }
        // Hashtable rejects null values, so a missing "apdu" entry is replaced by an empty string;
        // otherwise the put into the new map below would throw NullPointerException.
        String str = hashtable.get("apdu");
        if (str == null) {
            str = "";
        }
        // Acts as a flag: it becomes 1 only after the parse succeeds, and it decides whether
        // "apduLength" is copied into the outgoing map.
        int i = 0;
        int length;
        try {
            // Integer.parseInt throws NumberFormatException both for a missing key (null) and for
            // text that is not a number, and the catch below takes both cases. Example:
            // {"apdu":"00A4","apduLength":"4"} gives length 4 and sets the flag.
            length = Integer.parseInt(hashtable.get("apduLength"));
            i = 1;
        } catch (Exception unused) {
            // On a failed parse, length takes the string length, but the flag stays 0, so
            // "apduLength" is left out. Example: {"apdu":"00A4","apduLength":"x"} forwards just
            // {"apdu":"00A4"}.
            length = str.length();
        }
        // A new map is built rather than reusing the incoming one, so any other keys the
        // connection sent are not forwarded.
        Hashtable<String, Object> hashtable2 = new Hashtable<>();
        hashtable2.put("apdu", str);
        if (i != 0) {
            hashtable2.put("apduLength", length);
        }
        this.device.handleApduRequest(z, hashtable2);
    }

    /**
     * Unlike onApduRequest, this has no null or parse guard. A null map causes a
     * NullPointerException, and a missing or non-numeric "atrLength" causes a
     * NumberFormatException, in both cases thrown back to the caller before the handler runs.
     */
    @Override
    public final void onAtrReceived(boolean z, Hashtable<String, String> hashtable) {
        String str = hashtable.get("atr");
        // The handler gets the KSN before the ATR, although the ATR is read first; keep this
        // argument order if handleAtrReceived changes.
        this.device.handleAtrReceived(z, hashtable.get("ksn"), str, Integer.parseInt(hashtable.get("atrLength")));
    }

    @Override
    public final void onAttributes(Hashtable<String, String> hashtable) {
        this.device.handleAttributes(hashtable);
    }

    /**
     * Only the two low states are passed on; any other BatteryLevel hits the default branch and
     * returns, so the handler hears nothing then.
     */
    @Override
    public final void onBatteryLevel(DeviceConnection.BatteryLevel batteryLevel) {
        ReaderListener simpleReaderListener = this.device;
        ReaderListener.BatteryStatus batteryStatus;
        switch (batteryLevel) {
            case LOW:
                batteryStatus = ReaderListener.BatteryStatus.LOW;
                break;
            case CRITICALLY_LOW:
                batteryStatus = ReaderListener.BatteryStatus.CRITICALLY_LOW;
                break;
            default:
                return;
        }
        simpleReaderListener.handleBatteryLevel(batteryStatus);
    }

    @Override
    public final void onBegin() {
        this.device.handleBegin();
    }

    /**
     * The BluetoothDevice argument is ignored; the handler gets only the constant naming the
     * Bluetooth link type.
     */
    @Override
    public final void onBluetoothDeviceConnected(BluetoothDevice bluetoothDevice) {
        this.device.handleBluetoothDeviceConnected(Constants.BLUETOOTH);
    }

    /**
     * Like the connected callback, this drops the BluetoothDevice and reports just the Bluetooth
     * link type, so the handler can't tell which device went away.
     */
    @Override
    public final void onBluetoothDeviceDisconnected(BluetoothDevice bluetoothDevice) {
        this.device.handleBluetoothDeviceDisconnected(Constants.BLUETOOTH);
    }

    /**
     * Discovery results are dropped; no handle method is called for them.
     */
    @Override
    public final void onBluetoothDevicesFound(List<BluetoothDevice> list) {
    }

    @Override
    public final void onBoolChange(boolean z) {
        this.device.handleBoolChange(z);
    }

    @Override
    public final void onBytes(byte[] bArr) {
        this.device.handleBytes(bArr);
    }

    @Override
    public final void onCancel() {
        this.device.handleCancel();
    }

    /**
     * The connection's CardData goes through DeviceUtil.convertCardData, so the handler receives
     * the converted form and never the DeviceConnection type.
     */
    @Override
    public final void onCardData(DeviceConnection.CardData cardData) {
        this.device.handleCardData(DeviceUtil.convertCardData(cardData));
    }

    @Override
    public final void onCardInfo(boolean z, String str, String str2, int i) {
        this.device.handleCardInfo(z, str, str2, i);
    }

    @Override
    public final void onCharge(boolean z) {
        this.device.handleCharge(z);
    }

    @Override
    public final void onCheck(boolean z, Hashtable<String, String> hashtable) {
        this.device.handleCheck(z, hashtable);
    }

    @Override
    public final void onCheckResult(boolean z, String str) {
        this.device.handleCheckResult(z, str);
    }

    @Override
    public final void onClear() {
        this.device.handleClear();
    }

    @Override
    public final void onClose() {
        this.device.handleClose();
    }

    @Override
    public final void onCode(int i) {
        this.device.handleCode(i);
    }

    @Override
    public final void onCommandResult(boolean z, String str) {
        this.device.handleCommandResult(z, str);
    }

    @Override
    public final void onComplete() {
        this.device.handleComplete();
    }

    @Override
    public final void onConfig(boolean z, Hashtable<String, String> hashtable) {
        this.device.handleConfig(z, hashtable);
    }

    @Override
    public final void onConnect(boolean z) {
        this.device.handleConnect(z);
    }

    @Override
    public final void onCount(int i) {
        this.device.handleCount(i);
    }

    @Override
    public final void onDataMap(Hashtable<String, Object> hashtable) {
        this.device.handleDataMap(hashtable);
    }

    @Override
    public final void onDataResult(boolean z, Hashtable<String, Object> hashtable) {
        this.device.handleDataResult(z, hashtable);
    }

    @Override
    public final void onDeviceText(String str) {
        this.device.handleDeviceText(str);
    }

    /**
     * Empty body: this event does not reach the handler.
     */
    @Override
    public final void onDisplayText(boolean z) {
    }

    @Override
    public final void onDisplayTextOnly(String str) {
        this.device.handleDisplayTextOnly(str);
    }

    @Override
    public final void onDone() {
        this.device.handleDone();
    }

    @Override
    public final void onDisplayResult(boolean z, String str) {
        this.device.handleDisplayResult(z, str);
    }

    @Override
    public final void onCardDetails(boolean z, String str, String str2, int i, String str3) {
        this.device.handleCardDetails(z, str, str2, i, str3);
    }

    /**
     * The boolean argument is dropped. The cast to ArrayList throws ClassCastException when the
     * connection supplies any other List implementation, and a null list passes through the cast
     * unchanged.
     */
    @Override
    public final void onCardApplicationList(List<String> list, boolean z) {
        this.device.handleCardApplicationList((ArrayList) list);
    }

    @Override
    public final void onCardBytes(byte[] bArr) {
        this.device.handleCardBytes(bArr);
    }

    @Override
    public final void onReset() {
        this.device.handleReset();
    }

    @Override
    public final void onEject() {
        this.device.handleEject();
    }

    /**
     * Empty body: the map is discarded and the handler is not called.
     */
    @Override
    public final void onEmptyData(Hashtable<String, String> hashtable) {
    }

    /**
     * Empty body: this event is not forwarded.
     */
    @Override
    public final void onEmptyEvent() {
    }

    @Override
    public final void onEnable(boolean z) {
        this.device.handleEnable(z);
    }

    @Override
    public final void onEnd() {
        this.device.handleEnd();
    }

    @Override
    public final void onEnabled(boolean z) {
        this.device.handleEnabled(z);
    }

    /**
     * Maps each connection error to a ReaderListener.ErrorCode and forwards the message text
     * unchanged. Several source codes merge into one target code, and any code without a case
     * returns without telling the handler.
     */
    @Override
    public final void onError(DeviceConnection.DeviceError deviceError, String str) {
        ReaderListener simpleReaderListener;
        ReaderListener.ErrorCode errorCode;
        switch (deviceError) {
            // Both command-availability errors are reported as CMD_NOT_AVAILABLE, so the handler
            // can't tell them apart.
            case CMD_NOT_AVAILABLE:
            case CMD_NOT_SUPPORT:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.CMD_NOT_AVAILABLE;
                break;
            case COMM_ERROR:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.COMM_ERROR;
                break;
            // Passed through as its own ErrorCode; unlike the serial and USB failures below, this
            // branch leaves the static connection fields alone.
            case COMM_LINK_UNINITIALIZED:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.COMM_LINK_UNINITIALIZED;
                break;
            // A busy device and waiting for the device both arrive as DEVICE_BUSY.
            case DEVICE_BUSY:
            case WAITING_FOR_DEVICE:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.DEVICE_BUSY;
                break;
            // Both of these become FAIL_TO_START_BT, so an illegal state is reported to the
            // handler as a Bluetooth start failure.
            case FAIL_TO_START_BTV2:
            case ILLEGAL_STATE:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.FAIL_TO_START_BT;
                break;
            case INPUT_INVALID:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.INPUT_INVALID;
                break;
            case CASHBACK_NOT_SUPPORTED:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.CASHBACK_NOT_SUPPORTED;
                break;
            case INVALID_FUNCTION_IN_CURRENT_MODE:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE;
                break;
            case UNKNOWN:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.UNKNOWN;
                break;
            case VOLUME_WARNING_NOT_ACCEPTED:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.VOLUME_WARNING_NOT_ACCEPTED;
                break;
            // Clears the shared static connection state before the handler runs, so handleError
            // already sees the reader as disconnected.
            case FAIL_TO_START_SERIAL:
                ReaderListener.connected = false;
                ReaderListener.connectedDevice = null;
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.FAIL_TO_START_SERIAL;
                break;
            // The USB failure branches reset the same static fields and also call
            // releaseUsbDevice, all before handleError; moving the error call earlier would let
            // the handler see a stale connection.
            case FAIL_TO_START_USB:
                ReaderListener.connected = false;
                ReaderListener.connectedDevice = null;
                this.device.releaseUsbDevice();
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.FAIL_TO_START_USB;
                break;
            // Handled like FAIL_TO_START_USB: the static fields are cleared and the USB device
            // released before the error is reported.
            case USB_DEVICE_NOT_FOUND:
                ReaderListener.connected = false;
                ReaderListener.connectedDevice = null;
                this.device.releaseUsbDevice();
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.USB_DEVICE_NOT_FOUND;
                break;
            // Also clears the static connection state and releases the USB device first, so a
            // retry after permission is granted starts from a disconnected state.
            case USB_DEVICE_PERMISSION_DENIED:
                ReaderListener.connected = false;
                ReaderListener.connectedDevice = null;
                this.device.releaseUsbDevice();
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.USB_DEVICE_PERMISSION_DENIED;
                break;
            // Same teardown as the other USB cases before reporting USB_NOT_SUPPORTED.
            case USB_NOT_SUPPORTED:
                ReaderListener.connected = false;
                ReaderListener.connectedDevice = null;
                this.device.releaseUsbDevice();
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.USB_NOT_SUPPORTED;
                break;
            // From here down to NOT_COMPATIBLE_ERROR, each code maps to the ReaderListener code of
            // the same name and touches no connection state.
            case CHANNEL_BUFFER_FULL:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.CHANNEL_BUFFER_FULL;
                break;
            case BLUETOOTH_PERMISSION_DENIED:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.BLUETOOTH_PERMISSION_DENIED;
                break;
            case HARDWARE_NOT_SUPPORTED:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.HARDWARE_NOT_SUPPORTED;
                break;
            case TAMPER:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.TAMPER;
                break;
            case PCI_ERROR:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.PCI_ERROR;
                break;
            case PAIRING_ERROR:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.PAIRING_ERROR;
                break;
            case PAIRING_ERROR_INCORRECT_PASSKEY:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.PAIRING_ERROR_INCORRECT_PASSKEY;
                break;
            case PAIRING_ERROR_ALREADY_PAIRED_WITH_ANOTHER_DEVICE:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.PAIRING_ERROR_ALREADY_PAIRED_WITH_ANOTHER_DEVICE;
                break;
            case BLE_SECURE_CONNECTION_NOT_SUPPORTED:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.BLE_SECURE_CONNECTION_NOT_SUPPORTED;
                break;
            case CONTACTLESS_ERROR:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.CONTACTLESS_ERROR;
                break;
            case NOT_COMPATIBLE_ERROR:
                simpleReaderListener = this.device;
                errorCode = ReaderListener.ErrorCode.NOT_COMPATIBLE_ERROR;
                break;
            // Codes not listed above are dropped, with no error reaching the handler and no change
            // to the connection state.
            default:
                return;
        }
        simpleReaderListener.handleError(errorCode, str);
    }

    /**
     * The argument is already a ReaderListener type, so no conversion is needed.
     */
    @Override
    public final void onEventKind(ReaderListener.ReaderEventKind readerEventKind) {
        this.device.handleEventKind(readerEventKind);
    }

    @Override
    public final void onEventLevel(ReaderListener.ReaderEventKind readerEventKind, ReaderListener.BatteryStatus batteryStatus) {
        this.device.handleEventLevel(readerEventKind, batteryStatus);
    }

    @Override
    public final void onFeature(boolean z, Hashtable<String, String> hashtable) {
        this.device.handleFeature(z, hashtable);
    }

    @Override
    public final void onFile(String str) {
        this.device.handleFile(str);
    }

    @Override
    public final void onFinishing() {
        this.device.handleFinishing();
    }

    @Override
    public final void onFlag(boolean z) {
        this.device.handleFlag(z);
    }

    @Override
    public final void onFlagChanged(boolean z) {
        this.device.handleFlagChanged(z);
    }

    @Override
    public final void onFourStrings(String str, String str2, String str3, String str4) {
        this.device.handleFourStrings(str, str2, str3, str4);
    }

    @Override
    public final void onHash(String str) {
        this.device.handleHash(str);
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onIndexedMap(Hashtable<Integer, String> hashtable) {
        this.device.handleIndexedMap(hashtable);
    }

    @Override
    public final void onIndexFlag(int i, boolean z) {
        this.device.handleIndexFlag(i, z);
    }

    @Override
    public final void onInfo(String str) {
        this.device.handleInfo(str);
    }

    @Override
    public final void onInfoText(String str) {
        this.device.handleInfoText(str);
    }

    @Override
    public final void onInput(String str) {
        this.device.handleInput(str);
    }

    @Override
    public final void onIntStatus(int i, int i2, String str) {
        this.device.handleIntStatus(i, i2, str);
    }

    /**
     * The key map is rebuilt through DeviceUtil.convertKeyMap before forwarding; onKeyResult,
     * onKeys and onKeyList use the same conversion.
     */
    @Override
    public final void onKeyMap(Hashtable<String, DeviceConnection.CryptoKey> hashtable) {
        this.device.handleKeyMap(DeviceUtil.convertKeyMap(hashtable));
    }

    /**
     * A single key goes through DeviceUtil.convertCryptoKey, the same conversion onKeyText
     * applies.
     */
    @Override
    public final void onKeyReceived(DeviceConnection.CryptoKey cryptoKey) {
        this.device.handleKeyReceived(DeviceUtil.convertCryptoKey(cryptoKey));
    }

    @Override
    public final void onKeyResult(boolean z, Hashtable<String, DeviceConnection.CryptoKey> hashtable) {
        this.device.handleKeyResult(z, DeviceUtil.convertKeyMap(hashtable));
    }

    @Override
    public final void onKeys(boolean z, Hashtable<String, DeviceConnection.CryptoKey> hashtable) {
        this.device.handleKeys(z, DeviceUtil.convertKeyMap(hashtable));
    }

    @Override
    public final void onKeyText(DeviceConnection.CryptoKey cryptoKey, String str) {
        this.device.handleKeyText(DeviceUtil.convertCryptoKey(cryptoKey), str);
    }

    @Override
    public final void onKeyList(Hashtable<String, DeviceConnection.CryptoKey> hashtable) {
        this.device.handleKeyList(DeviceUtil.convertKeyMap(hashtable));
    }

    @Override
    public final void onKeyValue(String str, String str2) {
        this.device.handleKeyValue(str, str2);
    }

    @Override
    public final void onLabel(String str) {
        this.device.handleLabel(str);
    }

    @Override
    public final void onLevel(int i) {
        this.device.handleLevel(i);
    }

    @Override
    public final void onList(String[] strArr) {
        this.device.handleList(strArr);
    }

    @Override
    public final void onLoaded() {
        this.device.handleLoaded();
    }

    @Override
    public final void onMap(Hashtable<String, String> hashtable) {
        this.device.handleMap(hashtable);
    }

    @Override
    public final void onMessage(String str) {
        this.device.handleMessage(str);
    }

    @Override
    public final void onNotice(String str) {
        this.device.handleNotice(str);
    }

    /**
     * Empty body: notice maps are discarded.
     */
    @Override
    public final void onNoticeMap(Hashtable<String, String> hashtable) {
    }

    @Override
    public final void onOff() {
        this.device.handleOff();
    }

    @Override
    public final void onOpen() {
        this.device.handleOpen();
    }

    @Override
    public final void onOptions(String[] strArr) {
        this.device.handleOptions(strArr);
    }

    @Override
    public final void onOptionsChanged(boolean z, Hashtable<String, Object> hashtable) {
        this.device.handleOptionsChanged(z, hashtable);
    }

    @Override
    public final void onOptionsMap(boolean z, Hashtable<String, String> hashtable) {
        this.device.handleOptionsMap(z, hashtable);
    }

    @Override
    public final void onParameterMap(Hashtable<String, String> hashtable) {
        this.device.handleParameterMap(hashtable);
    }

    /**
     * Converted with DeviceUtil.convertParameters, the same conversion onSettings uses.
     */
    @Override
    public final void onParameters(Hashtable<String, Object> hashtable) {
        this.device.handleParameters(DeviceUtil.convertParameters(hashtable));
    }

    @Override
    public final void onPause() {
        this.device.handlePause();
    }

    /**
     * Turns a PIN entry outcome into a PinEntryResult and passes the map through unchanged.
     * KEY_ERROR goes to the error path instead, and unlisted outcomes produce no call.
     */
    @Override
    public final void onPinEntryOutcome(DeviceConnection.PinEntryOutcome pinEntryOutcome, Hashtable<String, String> hashtable) {
        ReaderListener.PinEntryResult pinEntryResult;
        switch (pinEntryOutcome) {
            case WRONG_PIN_LENGTH:
                pinEntryResult = ReaderListener.PinEntryResult.WRONG_PIN_LENGTH;
                break;
            case CANCEL:
                pinEntryResult = ReaderListener.PinEntryResult.CANCEL;
                break;
            case ENTERED:
                pinEntryResult = ReaderListener.PinEntryResult.ENTERED;
                break;
            case BYPASS:
                pinEntryResult = ReaderListener.PinEntryResult.BYPASS;
                break;
            case TIMEOUT:
                pinEntryResult = ReaderListener.PinEntryResult.TIMEOUT;
                break;
            case INCORRECT_PIN:
                pinEntryResult = ReaderListener.PinEntryResult.INCORRECT_PIN;
                break;
            case KEY_ERROR:
                // A key error is reported as INPUT_INVALID with an empty message, and
                // handlePinEntryOutcome is not called for it.
                this.device.handleError(ReaderListener.ErrorCode.INPUT_INVALID, "");
                return;
            default:
                return;
        }
        this.device.handlePinEntryOutcome(pinEntryResult, hashtable);
    }

    @Override
    public final void onPinStatus(boolean z, String str) {
        this.device.handlePinStatus(z, str);
    }

    @Override
    public final void onPolling(boolean z) {
        this.device.handlePolling(z);
    }

    @Override
    public final void onPrinterReady() {
        this.device.handlePrinterReady();
    }

    /**
     * Only the five listed printer results reach the handler, each as the PrinterStatus of the
     * same name; anything else returns silently.
     */
    @Override
    public final void onPrinterResult(DeviceConnection.PrinterResult printerResult) {
        ReaderListener simpleReaderListener;
        ReaderListener.PrinterStatus printerStatus;
        switch (printerResult) {
            case SUCCESS:
                simpleReaderListener = this.device;
                printerStatus = ReaderListener.PrinterStatus.SUCCESS;
                break;
            case PRINTER_ERROR:
                simpleReaderListener = this.device;
                printerStatus = ReaderListener.PrinterStatus.PRINTER_ERROR;
                break;
            case OVERHEAT:
                simpleReaderListener = this.device;
                printerStatus = ReaderListener.PrinterStatus.OVERHEAT;
                break;
            case WRONG_PRINTER_COMMAND:
                simpleReaderListener = this.device;
                printerStatus = ReaderListener.PrinterStatus.WRONG_PRINTER_COMMAND;
                break;
            case NO_PAPER_OR_COVER_OPENED:
                simpleReaderListener = this.device;
                printerStatus = ReaderListener.PrinterStatus.NO_PAPER_OR_COVER_OPENED;
                break;
            default:
                return;
        }
        simpleReaderListener.handlePrinterResult(printerStatus);
    }

    @Override
    public final void onRawData(byte[] bArr) {
        this.device.handleRawData(bArr);
    }

    /**
     * Empty body: reader events with a flag are not forwarded.
     */
    @Override
    public final void onReaderEvent(DeviceConnection.ReaderEvent readerEvent, boolean z) {
    }

    /**
     * Empty body: reader events with text are not forwarded either.
     */
    @Override
    public final void onReaderEventText(DeviceConnection.ReaderEvent readerEvent, String str) {
    }

    /**
     * Reader status is converted by DeviceUtil.convertReaderStatus before it reaches the handler.
     */
    @Override
    public final void onReaderStatus(DeviceConnection.ReaderStatus readerStatus) {
        this.device.handleReaderStatus(DeviceUtil.convertReaderStatus(readerStatus));
    }

    @Override
    public final void onReady() {
        this.device.handleReady();
    }

    @Override
    public final void onReceipt(ReaderListener.ReceiptInfo receiptInfo) {
        this.device.handleReceipt(receiptInfo);
    }

    /**
     * Only the receipt code is converted; the data map is passed through unchanged. onReceiptData
     * does the same with convertReceiptType.
     */
    @Override
    public final void onReceiptCode(DeviceConnection.ReceiptCode receiptCode, Hashtable<String, Object> hashtable) {
        this.device.handleReceiptCode(DeviceUtil.convertReceiptCode(receiptCode), hashtable);
    }

    @Override
    public final void onReceiptData(DeviceConnection.ReceiptType receiptType, Hashtable<String, Object> hashtable) {
        this.device.handleReceiptData(DeviceUtil.convertReceiptType(receiptType), hashtable);
    }

    @Override
    public final void onRefresh() {
        this.device.handleRefresh();
    }

    /**
     * The TLV entry is converted to the handler's record type with DeviceUtil.convertTlvEntry, the
     * same conversion onTransactionRecords applies to each list item.
     */
    @Override
    public final void onRequest(TlvEntry tlvEntry) {
        this.device.handleRequest(DeviceUtil.convertTlvEntry(tlvEntry));
    }

    @Override
    public final void onResponse(boolean z, String str) {
        this.device.handleResponse(z, str);
    }

    @Override
    public final void onResult(boolean z, String str) {
        this.device.handleResult(z, str);
    }

    /**
     * The result type goes through DeviceUtil.convertResultType, and the integer is passed through
     * unchanged.
     */
    @Override
    public final void onResultCode(DeviceConnection.ResultType resultType, int i) {
        this.device.handleResultCode(DeviceUtil.convertResultType(resultType), i);
    }

    @Override
    public final void onResultData(boolean z, Hashtable<String, String> hashtable) {
        this.device.handleResultData(z, hashtable);
    }

    @Override
    public final void onRetry() {
        this.device.handleRetry();
    }

    @Override
    public final void onSecurityResult(boolean z, String str) {
        this.device.handleSecurityResult(z, str);
    }

    @Override
    public final void onSelect(boolean z) {
        this.device.handleSelect(z);
    }

    @Override
    public final void onSetResult(boolean z) {
        this.device.handleSetResult(z);
    }

    /**
     * Settings use the same parameter conversion as onParameters.
     */
    @Override
    public final void onSettings(Hashtable<String, Object> hashtable) {
        this.device.handleSettings(DeviceUtil.convertParameters(hashtable));
    }

    /**
     * Empty body: this flag change is not forwarded.
     */
    @Override
    public final void onSilent(boolean z) {
    }

    @Override
    public final void onStartUp() {
        this.device.handleStartUp();
    }

    @Override
    public final void onStarted() {
        this.device.handleStarted();
    }

    @Override
    public final void onStateChanged(boolean z) {
        this.device.handleStateChanged(z);
    }

    @Override
    public final void onStatus(boolean z) {
        this.device.handleStatus(z);
    }

    @Override
    public final void onStatusData(boolean z, Hashtable<String, String> hashtable) {
        this.device.handleStatusData(z, hashtable);
    }

    @Override
    public final void onStop() {
        this.device.handleStop();
    }

    @Override
    public final void onStringFlag(String str, boolean z) {
        this.device.handleStringFlag(str, z);
    }

    @Override
    public final void onSupported(boolean z) {
        this.device.handleSupported(z);
    }

    @Override
    public final void onSwitch(boolean z) {
        this.device.handleSwitch(z);
    }

    @Override
    public final void onSwitched(boolean z) {
        this.device.handleSwitched(z);
    }

    @Override
    public final void onTagData(Hashtable<String, String> hashtable) {
        this.device.handleTagData(hashtable);
    }

    @Override
    public final void onTagMap(boolean z, Hashtable<String, String> hashtable) {
        this.device.handleTagMap(z, hashtable);
    }

    /**
     * Empty body: ticks are not forwarded.
     */
    @Override
    public final void onTick() {
    }

    @Override
    public final void onText(String str) {
        this.device.handleText(str);
    }

    @Override
    public final void onToggle(boolean z) {
        this.device.handleToggle(z);
    }

    /**
     * Maps a transaction status to a TransactionOutcome and reports it with a map. Unlisted
     * statuses return without a call.
     */
    @Override
    public final void onTransactionResult(DeviceConnection.TransactionStatus transactionStatus) {
        ReaderListener.TransactionOutcome transactionOutcome;
        // A new empty raw Hashtable is created on every call, even for statuses that return early,
        // and it is the map the handler receives; nothing is ever put into it here.
        Hashtable hashtable = new Hashtable();
        switch (transactionStatus) {
            case CANCELED_OR_TIMEOUT:
                transactionOutcome = ReaderListener.TransactionOutcome.CANCELED_OR_TIMEOUT;
                break;
            case APPROVED:
                transactionOutcome = ReaderListener.TransactionOutcome.APPROVED;
                break;
            // NOT_ACCEPTED and TERMINATED both become TERMINATED, so the handler can't tell them
            // apart.
            case NOT_ACCEPTED:
                transactionOutcome = ReaderListener.TransactionOutcome.TERMINATED;
                break;
            case NO_EMV_APPS:
                transactionOutcome = ReaderListener.TransactionOutcome.NO_EMV_APPS;
                break;
            case CARD_BLOCKED:
                transactionOutcome = ReaderListener.TransactionOutcome.CARD_BLOCKED;
                break;
            case INVALID_ICC_DATA:
                transactionOutcome = ReaderListener.TransactionOutcome.INVALID_ICC_DATA;
                break;
            case MISSING_MANDATORY_DATA:
                transactionOutcome = ReaderListener.TransactionOutcome.MISSING_MANDATORY_DATA;
                break;
            case TERMINATED:
                transactionOutcome = ReaderListener.TransactionOutcome.TERMINATED;
                break;
            case CARD_NOT_SUPPORTED:
                transactionOutcome = ReaderListener.TransactionOutcome.CARD_NOT_SUPPORTED;
                break;
            case ICC_CARD_REMOVED:
                transactionOutcome = ReaderListener.TransactionOutcome.ICC_CARD_REMOVED;
                break;
            case CAPK_FAIL:
                transactionOutcome = ReaderListener.TransactionOutcome.CAPK_FAIL;
                break;
            case NOT_ICC:
                transactionOutcome = ReaderListener.TransactionOutcome.NOT_ICC;
                break;
            case CONDITION_NOT_SATISFIED:
                transactionOutcome = ReaderListener.TransactionOutcome.CONDITION_NOT_SATISFIED;
                break;
            case DECLINED:
                transactionOutcome = ReaderListener.TransactionOutcome.DECLINED;
                break;
            case APPLICATION_BLOCKED:
                transactionOutcome = ReaderListener.TransactionOutcome.APPLICATION_BLOCKED;
                break;
            case CANCELED:
                transactionOutcome = ReaderListener.TransactionOutcome.CANCELED;
                break;
            case TIMEOUT:
                transactionOutcome = ReaderListener.TransactionOutcome.TIMEOUT;
                break;
            case DEVICE_ERROR:
                transactionOutcome = ReaderListener.TransactionOutcome.DEVICE_ERROR;
                break;
            default:
                return;
        }
        this.device.handleTransactionResult(transactionOutcome, hashtable);
    }

    /**
     * Uses the same status mapping as onTransactionResult, including NOT_ACCEPTED becoming
     * TERMINATED, but forwards the given string in place of a map. A change to one switch should
     * usually be made in the other too.
     */
    @Override
    public final void onTransactionOutcome(DeviceConnection.TransactionStatus transactionStatus, String str) {
        ReaderListener.TransactionOutcome transactionOutcome;
        switch (transactionStatus) {
            case CANCELED_OR_TIMEOUT:
                transactionOutcome = ReaderListener.TransactionOutcome.CANCELED_OR_TIMEOUT;
                break;
            case APPROVED:
                transactionOutcome = ReaderListener.TransactionOutcome.APPROVED;
                break;
            case NOT_ACCEPTED:
                transactionOutcome = ReaderListener.TransactionOutcome.TERMINATED;
                break;
            case NO_EMV_APPS:
                transactionOutcome = ReaderListener.TransactionOutcome.NO_EMV_APPS;
                break;
            case CARD_BLOCKED:
                transactionOutcome = ReaderListener.TransactionOutcome.CARD_BLOCKED;
                break;
            case INVALID_ICC_DATA:
                transactionOutcome = ReaderListener.TransactionOutcome.INVALID_ICC_DATA;
                break;
            case MISSING_MANDATORY_DATA:
                transactionOutcome = ReaderListener.TransactionOutcome.MISSING_MANDATORY_DATA;
                break;
            case TERMINATED:
                transactionOutcome = ReaderListener.TransactionOutcome.TERMINATED;
                break;
            case CARD_NOT_SUPPORTED:
                transactionOutcome = ReaderListener.TransactionOutcome.CARD_NOT_SUPPORTED;
                break;
            case ICC_CARD_REMOVED:
                transactionOutcome = ReaderListener.TransactionOutcome.ICC_CARD_REMOVED;
                break;
            case CAPK_FAIL:
                transactionOutcome = ReaderListener.TransactionOutcome.CAPK_FAIL;
                break;
            case NOT_ICC:
                transactionOutcome = ReaderListener.TransactionOutcome.NOT_ICC;
                break;
            case CONDITION_NOT_SATISFIED:
                transactionOutcome = ReaderListener.TransactionOutcome.CONDITION_NOT_SATISFIED;
                break;
            case DECLINED:
                transactionOutcome = ReaderListener.TransactionOutcome.DECLINED;
                break;
            case APPLICATION_BLOCKED:
                transactionOutcome = ReaderListener.TransactionOutcome.APPLICATION_BLOCKED;
                break;
            case CANCELED:
                transactionOutcome = ReaderListener.TransactionOutcome.CANCELED;
                break;
            case TIMEOUT:
                transactionOutcome = ReaderListener.TransactionOutcome.TIMEOUT;
                break;
            case DEVICE_ERROR:
                transactionOutcome = ReaderListener.TransactionOutcome.DEVICE_ERROR;
                break;
            default:
                return;
        }
        this.device.handleTransactionOutcome(transactionOutcome, str);
    }

    /**
     * Passed through unchanged, since it already uses ReaderListener types.
     */
    @Override
    public final void onTransactionOutcomeDetails(ReaderListener.TransactionResult transactionResult, Hashtable<String, String> hashtable) {
        this.device.handleTransactionOutcomeDetails(transactionResult, hashtable);
    }

    /**
     * Converts each TlvEntry in list order into a new list. An empty list forwards an empty list,
     * and a null list throws NullPointerException at size().
     */
    @Override
    public final void onTransactionRecords(List<TlvEntry> list) {
        List<TlvRecord> arrayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            arrayList.add(DeviceUtil.convertTlvEntry(list.get(i)));
        }
        this.device.handleTransactionRecords(arrayList);
    }

    @Override
    public final void onTransactionDetails(boolean z, String str, String str2, int i, int i2, String str3) {
        this.device.handleTransactionDetails(z, str, str2, i, i2, str3);
    }

    @Override
    public final void onTriple(String str, String str2, String str3) {
        this.device.handleTriple(str, str2, str3);
    }

    /**
     * Treats a USB connection failure as a disconnect: it clears the static connection fields and
     * releases the USB device before it decides what to report.
     */
    @Override
    public final void onUsbConnectionFailed() {
        ReaderListener.connected = false;
        ReaderListener.connectedDevice = null;
        this.device.releaseUsbDevice();
        // The state is read after the teardown. While still CONNECTING, the failure is reported as
        // a FAIL_TO_START_USB error with a fixed message; in any other state the handler gets a
        // plain USB disconnect.
        if (this.device.getDeviceState() == ReaderListener.DeviceState.CONNECTING) {
            this.device.handleError(ReaderListener.ErrorCode.FAIL_TO_START_USB, "USB error code - 6001");
        } else {
            this.device.handleUsbDisconnected();
        }
    }

    /**
     * Empty body: the value is discarded.
     */
    @Override
    public final void onValue(String str) {
    }

    @Override
    public final void onVerify(boolean z, String str) {
        this.device.handleVerify(z, str);
    }

    @Override
    public final void onVibration(boolean z) {
        this.device.handleVibration(z);
    }

    /**
     * Empty body: this event is not forwarded.
     */
    @Override
    public final void onWait() {
    }

    /**
     * Empty body: warnings with a flag are not forwarded.
     */
    @Override
    public final void onWarning(boolean z) {
    }

    /**
     * Empty body: warning text is not forwarded.
     */
    @Override
    public final void onWarningText(String str) {
    }

    @Override
    public final void onCloseReader() {
        this.device.handleCloseReader();
    }

    @Override
    public final void onResetDone() {
        this.device.handleResetDone();
    }

    /**
     * The reset reason is already a ReaderListener type and is passed on with its flag unchanged.
     */
    @Override
    public final void onResetReason(boolean z, ReaderListener.ResetReason resetReason) {
        this.device.handleResetReason(z, resetReason);
    }

    @Override
    public final void onResuming() {
        this.device.handleResuming();
    }

    @Override
    public final void onStringChanged(String str) {
        this.device.handleStringChanged(str);
    }

    /**
     * Maps a display code to a ReaderListener.DisplayMessage and forwards the text. Nearly every
     * code maps to the message of the same name; codes without a case return without a call.
     */
    @Override
    public final void onDisplayMessage(DeviceConnection.DisplayCode displayCode, String str) {
        ReaderListener simpleReaderListener;
        ReaderListener.DisplayMessage displayMessage;

        switch (displayCode) {
            case NOT_ACCEPTED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.NOT_ACCEPTED;
                break;
            case DECLINED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.DECLINED;
                break;
            case ENTER_AMOUNT:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.ENTER_AMOUNT;
                break;
            case ENTER_PIN:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.ENTER_PIN;
                break;
            case INCORRECT_PIN:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.INCORRECT_PIN;
                break;
            case PLEASE_WAIT:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.PLEASE_WAIT;
                break;
            case APPROVED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.APPROVED;
                break;
            case CARD_ERROR:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.CARD_ERROR;
                break;
            case INSERT_CARD:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.INSERT_CARD;
                break;
            case PROCESSING:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.PROCESSING;
                break;
            case REMOVE_CARD:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.REMOVE_CARD;
                break;
            case TRANSACTION_TERMINATED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.TRANSACTION_TERMINATED;
                break;
            case TRY_AGAIN:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.TRY_AGAIN;
                break;
            case USE_MAG_STRIPE:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.USE_MAG_STRIPE;
                break;
            case PIN_OK:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.PIN_OK;
                break;
            case REFER_TO_YOUR_PAYMENT_DEVICE:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.REFER_TO_YOUR_PAYMENT_DEVICE;
                break;
            case LAST_PIN_TRY:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.LAST_PIN_TRY;
                break;
            case TIMEOUT:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.TIMEOUT;
                break;
            // Renamed mapping: insert-or-tap arrives as PRESENT_CARD.
            case INSERT_OR_TAP_CARD:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.PRESENT_CARD;
                break;
            case CALL_YOUR_BANK:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.CALL_YOUR_BANK;
                break;
            case SELECT_ACCOUNT:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.SELECT_ACCOUNT;
                break;
            case APPROVED_PLEASE_SIGN:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.APPROVED_PLEASE_SIGN;
                break;
            // Renamed mapping: tap-again arrives as PRESENT_CARD_AGAIN.
            case TAP_CARD_AGAIN:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.PRESENT_CARD_AGAIN;
                break;
            case AUTHORISING:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.AUTHORISING;
                break;
            case INSERT_SWIPE_OR_TRY_ANOTHER_CARD:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.INSERT_SWIPE_OR_TRY_ANOTHER_CARD;
                break;
            case INSERT_OR_SWIPE_CARD:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.INSERT_OR_SWIPE_CARD;
                break;
            case MULTIPLE_CARDS_DETECTED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.MULTIPLE_CARDS_DETECTED;
                break;
            case APPLICATION_EXPIRED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.APPLICATION_EXPIRED;
                break;
            case PIN_TRY_LIMIT_EXCEEDED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.PIN_TRY_LIMIT_EXCEEDED;
                break;
            case FINAL_CONFIRM:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.FINAL_CONFIRM;
                break;
            case SHOW_THANK_YOU:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.SHOW_THANK_YOU;
                break;
            case NOT_ICC_CARD:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.NOT_ICC_CARD;
                break;
            case CARD_INSERTED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.CARD_INSERTED;
                break;
            case CARD_REMOVED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.CARD_REMOVED;
                break;
            case NO_EMV_APPS:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.NO_EMV_APPS;
                break;
            case CTL_APP_NOT_SUPPORTED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.CTL_APP_NOT_SUPPORTED;
                break;
            case CTL_NO_EMV_APPS:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.CTL_NO_EMV_APPS;
                break;
            case CTL_TRANSACTION_LIMIT_EXCEEDED:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.CTL_TRANSACTION_LIMIT_EXCEEDED;
                break;
            case INVALID_INPUT:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.INVALID_INPUT;
                break;
            case TOO_MANY_TAPS:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.TOO_MANY_TAPS;
                break;
            case INCORRECT_CARD_DATA:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.INCORRECT_CARD_DATA;
                break;
            case ERROR_STATUS_WORD:
                simpleReaderListener = this.device;
                displayMessage = ReaderListener.DisplayMessage.ERROR_STATUS_WORD;
                break;

            // Any display code not listed above, including codes added to the connection's enum
            // later, is dropped with no message shown.
            default:
                return;
        }

        simpleReaderListener.handleDisplayMessage(displayMessage, str);
    }

    @Override
    public final void onPairing(boolean z, String str, String str2) {
        this.device.handlePairing(z, str, str2);
    }

    @Override
    public final void onTransactionConfig(ReaderListener.TransactionConfig transactionConfig) {
        this.device.handleTransactionConfig(transactionConfig);
    }

    /**
     * Maps the five plain PIN entry events to PlainPinResult. There is no KEY_ERROR branch here,
     * unlike onPinEntryOutcome, so any other event returns without a call.
     */
    @Override
    public final void onPinEntryResult(DeviceConnection.PinEntryEvent pinEntryEvent, String str) {
        ReaderListener.PlainPinResult plainPinResult;
        switch (pinEntryEvent) {
            case WRONG_LENGTH:
                plainPinResult = ReaderListener.PlainPinResult.WRONG_LENGTH;
                break;
            case CANCEL:
                plainPinResult = ReaderListener.PlainPinResult.CANCEL;
                break;
            case ENTERED:
                plainPinResult = ReaderListener.PlainPinResult.ENTERED;
                break;
            case BYPASS:
                plainPinResult = ReaderListener.PlainPinResult.BYPASS;
                break;
            case TIMEOUT:
                plainPinResult = ReaderListener.PlainPinResult.TIMEOUT;
                break;
            default:
                return;
        }
        this.device.handlePinEntryResult(plainPinResult, str);
    }

    /**
     * Unlike onReadResult and onReadData, which switch on the constants, this one depends on the
     * declaration order of CardReadEvent; reordering that enum changes which status the handler
     * gets, with no compile error.
     */
    @Override
    public final void onReadStatus(DeviceConnection.CardReadEvent cardReadEvent, String str) {
        ReaderListener.CardReadStatus cardReadStatus;
        // Maps by the event's ordinal; events not listed here are ignored.
        switch (cardReadEvent.ordinal()) {
            // Case order does not matter in this switch. Ordinals 6, 7 and 8, and any above 10,
            // fall to the default and are dropped.
            case 9:
                cardReadStatus = ReaderListener.CardReadStatus.MANUAL_PAN_ENTRY;
                break;
            case 10:
                cardReadStatus = ReaderListener.CardReadStatus.CARD_NOT_SUPPORTED;
                break;
            case 3:
                cardReadStatus = ReaderListener.CardReadStatus.BAD_SWIPE;
                break;
            case 1:
                cardReadStatus = ReaderListener.CardReadStatus.INSERTED_CARD;
                break;
            case 5:
                cardReadStatus = ReaderListener.CardReadStatus.MAG_HEAD_FAIL;
                break;
            case 4:
                cardReadStatus = ReaderListener.CardReadStatus.MSR;
                break;
            case 2:
                cardReadStatus = ReaderListener.CardReadStatus.NOT_ICC;
                break;
            case 0:
                cardReadStatus = ReaderListener.CardReadStatus.NO_CARD;
                break;
            default:
                return;
        }
        this.device.handleReadStatus(cardReadStatus, str);
    }

    /**
     * Maps a card read event to a CardReadStatus and forwards the map unchanged. MCR is reported
     * as MSR, KEY_ERROR becomes an error, and unlisted events produce no call.
     */
    @Override
    public final void onReadResult(DeviceConnection.CardReadEvent cardReadEvent, Hashtable<String, String> hashtable) {
        ReaderListener.CardReadStatus cardReadStatus;
        switch (cardReadEvent) {
            case BAD_SWIPE:
                cardReadStatus = ReaderListener.CardReadStatus.BAD_SWIPE;
                break;
            case INSERTED_CARD:
                cardReadStatus = ReaderListener.CardReadStatus.INSERTED_CARD;
                break;
            case MAG_HEAD_FAIL:
                cardReadStatus = ReaderListener.CardReadStatus.MAG_HEAD_FAIL;
                break;
            // The MCR event is reported under the MSR status.
            case MCR:
                cardReadStatus = ReaderListener.CardReadStatus.MSR;
                break;
            case NOT_ICC:
                cardReadStatus = ReaderListener.CardReadStatus.NOT_ICC;
                break;
            case NO_CARD:
                cardReadStatus = ReaderListener.CardReadStatus.NO_CARD;
                break;
            case TAP_CARD_DETECTED:
                cardReadStatus = ReaderListener.CardReadStatus.TAP_CARD_DETECTED;
                break;
            case USE_ICC_CARD:
                cardReadStatus = ReaderListener.CardReadStatus.USE_ICC_CARD;
                break;
            // A key error skips handleReadResult and is reported as INPUT_INVALID with an empty
            // message, the same way onPinEntryOutcome and onReadData handle it.
            case KEY_ERROR:
                this.device.handleError(ReaderListener.ErrorCode.INPUT_INVALID, "");
                return;
            case MANUAL_PAN_ENTRY:
                cardReadStatus = ReaderListener.CardReadStatus.MANUAL_PAN_ENTRY;
                break;
            case CARD_NOT_SUPPORTED:
                cardReadStatus = ReaderListener.CardReadStatus.CARD_NOT_SUPPORTED;
                break;
            default:
                return;
        }
        this.device.handleReadResult(cardReadStatus, hashtable);
    }

    /**
     * Uses the same event mapping as onReadResult, including MCR to MSR and the KEY_ERROR error
     * path, but forwards raw bytes in place of a map.
     */
    @Override
    public final void onReadData(DeviceConnection.CardReadEvent cardReadEvent, byte[] bArr) {
        ReaderListener.CardReadStatus cardReadStatus;
        switch (cardReadEvent) {
            case BAD_SWIPE:
                cardReadStatus = ReaderListener.CardReadStatus.BAD_SWIPE;
                break;
            case INSERTED_CARD:
                cardReadStatus = ReaderListener.CardReadStatus.INSERTED_CARD;
                break;
            case MAG_HEAD_FAIL:
                cardReadStatus = ReaderListener.CardReadStatus.MAG_HEAD_FAIL;
                break;
            case MCR:
                cardReadStatus = ReaderListener.CardReadStatus.MSR;
                break;
            case NOT_ICC:
                cardReadStatus = ReaderListener.CardReadStatus.NOT_ICC;
                break;
            case NO_CARD:
                cardReadStatus = ReaderListener.CardReadStatus.NO_CARD;
                break;
            case TAP_CARD_DETECTED:
                cardReadStatus = ReaderListener.CardReadStatus.TAP_CARD_DETECTED;
                break;
            case USE_ICC_CARD:
                cardReadStatus = ReaderListener.CardReadStatus.USE_ICC_CARD;
                break;
            // A key error becomes INPUT_INVALID with an empty message, and the bytes are not
            // forwarded.
            case KEY_ERROR:
                this.device.handleError(ReaderListener.ErrorCode.INPUT_INVALID, "");
                return;
            case MANUAL_PAN_ENTRY:
                cardReadStatus = ReaderListener.CardReadStatus.MANUAL_PAN_ENTRY;
                break;
            case CARD_NOT_SUPPORTED:
                cardReadStatus = ReaderListener.CardReadStatus.CARD_NOT_SUPPORTED;
                break;
            default:
                return;
        }

        this.device.handleReadData(cardReadStatus, bArr);
    }

    /**
     * Empty body: initialization is not forwarded.
     */
    @Override
    public final void onInit() {
    }

    /**
     * Empty body: detailed reader events are discarded.
     */
    @Override
    public void onReaderEventDetail(DeviceConnection.ReaderEvent readerEvent, DeviceConnection.ReaderEventKind readerEventKind, String str) {
    }

    /**
     * Terminal info is converted by DeviceUtil.convertTerminalInfo before it reaches the handler.
     */
    @Override
    public void onTerminalInfo(DeviceConnection.TerminalInfo terminalInfo) {
        this.device.handleTerminalInfo(DeviceUtil.convertTerminalInfo(terminalInfo));
    }

    /**
     * Only SMARTPOS, KEYPAD and PHONE reach the handler, each as the InputType of the same name;
     * any other input device returns silently.
     */
    @Override
    public void onTerminalPlatformChanged(DeviceConnection.InputDevice inputDevice) {
        ReaderListener simpleReaderListener;
        ReaderListener.InputType inputType;
        switch (inputDevice) {
            case SMARTPOS:
                simpleReaderListener = this.device;
                inputType = ReaderListener.InputType.SMARTPOS;
                break;
            case KEYPAD:
                simpleReaderListener = this.device;
                inputType = ReaderListener.InputType.KEYPAD;
                break;
            case PHONE:
                simpleReaderListener = this.device;
                inputType = ReaderListener.InputType.PHONE;
                break;
            default:
                return;
        }

        simpleReaderListener.handleTerminalPlatformChanged(inputType);
    }

    /**
     * Only the platform is converted, through DeviceUtil.convertTerminalPlatform; the string is
     * passed through unchanged.
     */
    @Override
    public void onTerminalPlatform(DeviceConnection.TerminalPlatform terminalPlatform, String str) {
        this.device.handleTerminalPlatform(DeviceUtil.convertTerminalPlatform(terminalPlatform), str);
    }

    @Override
    public void onStringPair(String str, String str2) {
        this.device.handleStringPair(str, str2);
    }

    /**
     * The signature goes through DeviceUtil.convertSignatureInfo first.
     */
    @Override
    public void onSignature(DeviceConnection.SignatureInfo signatureInfo) {
        this.device.handleSignature(DeviceUtil.convertSignatureInfo(signatureInfo));
    }

    /**
     * The seven card input modes map one-to-one onto SwipeInsertMode values of the same name; any
     * other mode is dropped without a call.
     */
    @Override
    public void onCardModeChanged(DeviceConnection.CardInputMode cardInputMode) {
        ReaderListener simpleReaderListener;
        ReaderListener.SwipeInsertMode swipeInsertMode;
        switch (cardInputMode) {
            case SWIPE:
                simpleReaderListener = this.device;
                swipeInsertMode = ReaderListener.SwipeInsertMode.SWIPE;
                break;
            case INSERT:
                simpleReaderListener = this.device;
                swipeInsertMode = ReaderListener.SwipeInsertMode.INSERT;
                break;
            case SWIPE_OR_INSERT:
                simpleReaderListener = this.device;
                swipeInsertMode = ReaderListener.SwipeInsertMode.SWIPE_OR_INSERT;
                break;
            case TAP:
                simpleReaderListener = this.device;
                swipeInsertMode = ReaderListener.SwipeInsertMode.TAP;
                break;
            case SWIPE_OR_TAP:
                simpleReaderListener = this.device;
                swipeInsertMode = ReaderListener.SwipeInsertMode.SWIPE_OR_TAP;
                break;
            case INSERT_OR_TAP:
                simpleReaderListener = this.device;
                swipeInsertMode = ReaderListener.SwipeInsertMode.INSERT_OR_TAP;
                break;
            case SWIPE_OR_INSERT_OR_TAP:
                simpleReaderListener = this.device;
                swipeInsertMode = ReaderListener.SwipeInsertMode.SWIPE_OR_INSERT_OR_TAP;
                break;
            default:
                return;
        }
        simpleReaderListener.handleCardModeChanged(swipeInsertMode);
    }
}
