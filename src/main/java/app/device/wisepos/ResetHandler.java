/*
 * Turns a reset TLV message into a reset reason, logs the reset command, and notifies listeners
 * unless the message is silent.
 */
package app.device.wisepos;

import java.util.List;

class ResetHandler extends TransactionHandler {
    ResetHandler(DeviceConnection conn, CommandHandler handler, CommandSettings settings) {
        super(conn, handler, settings);
    }

    void handleResetRequest(List<TlvItem> tlv, boolean silent) {
        TlvItem resetCode = TlvParser.find(tlv, "DF8769");

        ReaderListener.ResetReason reason = ReaderListener.ResetReason.UNKNOWN;

        // A missing or invalid DF8769 value, or a code other than 0, 1 or 2, leaves the reason as
        // UNKNOWN.
        if (DeviceUtil.isValid(resetCode.value)) {
            switch (DeviceUtil.parseCode(resetCode.value)) {
                case 0:
                    reason = ReaderListener.ResetReason.APP_RESET_DEVICE;
                    break;

                case 1:
                    reason = ReaderListener.ResetReason.FIRMWARE_SELF_TEST;
                    break;

                case 2:
                    reason = ReaderListener.ResetReason.RECOVERY_ATTEMPT;
                    break;
            }
        }

        // The log entry is written even when the notification is suppressed.
        LogUtil.log(CommandCode.RESET, (byte) 0x00);

        if (!silent) {
            ResetNotifier.notifyReset(true, reason);
        }
    }
}
