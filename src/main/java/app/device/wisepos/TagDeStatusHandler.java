/*
 * Reports a mode change from tag DE, or an input error from tag DF822D, to the payment listener.
 * The error text is decoded and passed with INPUT_INVALID. Otherwise a DE value of 0 reports
 * onModeChanged(true) and a value of 1 reports onModeChanged(false). Any other value, a missing
 * tag or a parse failure reports UNKNOWN.
 */
package app.device.wisepos;

import java.util.List;

class TagDeStatusHandler extends BaseHandler {
    TagDeStatusHandler(PaymentListener listener, DeviceContext context, CommandSettings settings) {
        super(listener, context, settings);
    }

    @Override
    void handle(List<TlvItem> parsed, boolean controlSymbol) {
        TlvItem cmd = TlvParser.find(parsed, "DE");
        TlvItem tagError = TlvParser.find(parsed, "DF822D");

        // The error tag is checked first, so a message with both tags reports only the error.
        if(tagError.value != null) {
            listener.onError(PaymentListener.ErrorType.INPUT_INVALID, HexUtil.decodeText(tagError.value));
        }
        else if(cmd.value != null) {
            try {
                int type = Integer.parseInt(cmd.value, 16);
                boolean bStatus;
                // Only 0 and 1 are valid values of tag DE.
                switch (type) {
                    case 0x00: bStatus = true; break;
                    case 0x01: bStatus = false; break;
                    default:
                        listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
                        return;
                }

                if (bStatus) {
                    listener.onModeChanged(true);
                } else {
                    listener.onModeChanged(false);
                }
                return;
            } catch (Exception e) {
            }

            listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
        }
        else {

            listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
        }
    }
}
