/*
 * Reads a transaction outcome from parsed TLV items and reports it to the device connection. The
 * outcome tag is parsed as hexadecimal and selects a result. For a success, the amount, tip and
 * cashback digits are formatted into decimal strings using the currency exponent and sent with the
 * currency code. When isTCPCallS20 is true, the outcome is only logged, except code 7, which still
 * raises an error.
 */
package app.device.wisepos;

import java.util.Hashtable;
import java.util.List;

class EmvOutcomeHandler extends BaseHandler {

    EmvOutcomeHandler(DeviceConnection connection, CommandHandler commandHandler, CommandSettings commandSettings) {
        super(connection, commandHandler, commandSettings);
    }

    /**
     * All seven tags are read before any check, so a missing outcome or amount field is handled by
     * the null tests below rather than by early lookups.
     */
    void handleOutcome(List<TlvItem> tlv_list, boolean isTCPCallS20) {
        String amount = TlvParser.find(tlv_list, "9F02").value;
        String cashbackAmount = TlvParser.find(tlv_list, "9F03").value;
        String currencyCode = TlvParser.find(tlv_list, "5F2A").value;
        String amountDecimal = TlvParser.find(tlv_list, "5F36").value;
        String transType = TlvParser.find(tlv_list, "9C").value;
        String outcome = TlvParser.find(tlv_list, "DF53").value;
        String tipsAmount = TlvParser.find(tlv_list, "DF861F").value;
        // Without an outcome there is nothing to dispatch, so the call only logs and the
        // connection is never notified.
        if (outcome == null) {
            LogUtil.log(CommandCode.OUTCOME, (byte) 12);
            return;
        }
        try {
            int outcomeResult = Integer.parseInt(outcome, 16);
            // Stays empty for every outcome except success, so listeners receive an empty map for
            // cancel, timeout and invalid amount.
            Hashtable<String, String> info = new Hashtable<String, String>();
            switch (outcomeResult) {
                case 0:
                    // Success needs at least one of the three amounts plus the currency code and
                    // exponent. Hashtable rejects null values, so only non-null amounts are put.
                    if ((amount == null && tipsAmount == null && cashbackAmount == null) || currencyCode == null || amountDecimal == null) {
                        LogUtil.log(CommandCode.OUTCOME, (byte) 12);
                        return;
                    }
                    info.put("currencyCode", currencyCode);
                    // The exponent is read as hexadecimal. An exponent longer than an amount
                    // string makes substring throw, which falls through to the catch and logs the
                    // failure code.
                    int decimal = Integer.parseInt(amountDecimal, 16);
                    // Insert the decimal point according to the currency exponent
                    if (decimal > 0) {
                        if (amount != null) {
                            amount = amount.substring(0, amount.length() - decimal) + "." + amount.substring(amount.length() - decimal);
                        }
                        if (tipsAmount != null) {
                            tipsAmount = tipsAmount.substring(0, tipsAmount.length() - decimal) + "." + tipsAmount.substring(tipsAmount.length() - decimal);
                        }
                        if (cashbackAmount != null) {
                            cashbackAmount = cashbackAmount.substring(0, cashbackAmount.length() - decimal) + "." + cashbackAmount.substring(cashbackAmount.length() - decimal);
                        }
                    }

                    // Strip leading zeros, keeping a single zero before the decimal point
                    if (amount != null) {
                        // For example, amount 000000001234 with exponent 02 becomes 0000000012.34
                        // and is trimmed to 12.34. 000000000005 becomes 0000000000.05 and stops at
                        // 0.05. With exponent 0, 000000000000 trims to a single 0 because of the
                        // length check.
                        while (amount.startsWith("0") && !amount.startsWith("0.") && amount.length() > 1) {
                            amount = amount.substring(1);
                        }
                        info.put("amount", amount);
                    }
                    if (tipsAmount != null) {
                        while (tipsAmount.startsWith("0") && !tipsAmount.startsWith("0.") && tipsAmount.length() > 1) {
                            tipsAmount = tipsAmount.substring(1);
                        }
                        info.put("tipsAmount", tipsAmount);
                    }
                    if (cashbackAmount != null) {
                        while (cashbackAmount.startsWith("0") && !cashbackAmount.startsWith("0.") && cashbackAmount.length() > 1) {
                            cashbackAmount = cashbackAmount.substring(1);
                        }
                        info.put("cashbackAmount", cashbackAmount);
                    }
                    LogUtil.log(CommandCode.OUTCOME, (byte) 0);
                    if (!isTCPCallS20) {
                        connection.onResult(ReaderListener.TransactionResult.SUCCESS, info);
                    }
                    break;
                case 1:
                    LogUtil.log(CommandCode.OUTCOME, (byte) 0);
                    if (!isTCPCallS20) {
                        connection.onResult(ReaderListener.TransactionResult.CANCEL, info);
                    }
                    break;
                case 2:
                    LogUtil.log(CommandCode.OUTCOME, (byte) 0);
                    if (!isTCPCallS20) {
                        connection.onResult(ReaderListener.TransactionResult.TIMEOUT, info);
                    }
                    break;
                // Unlike the other codes, this one notifies the connection even when isTCPCallS20
                // is true, and it reports an error rather than a result.
                case 7:
                    LogUtil.log(CommandCode.OUTCOME, (byte) 0);
                    connection.notifyError(DeviceConnection.ErrorCode.INPUT_INVALID, "");
                    break;
                case 8:
                    LogUtil.log(CommandCode.OUTCOME, (byte) 0);
                    if (!isTCPCallS20) {
                        connection.onResult(ReaderListener.TransactionResult.INVALID_AMOUNT, info);
                    }
                    break;
                // Code 9 reports the same CANCEL result as code 1.
                case 9:
                    LogUtil.log(CommandCode.OUTCOME, (byte) 0);
                    if (!isTCPCallS20) {
                        connection.onResult(ReaderListener.TransactionResult.CANCEL, info);
                    }
                    break;
                // Unlisted codes are logged with the failure code and produce no callback.
                default:
                    LogUtil.log(CommandCode.OUTCOME, (byte) 12);
                    return;
            }
        } catch (Exception e) {
            LogUtil.log(CommandCode.OUTCOME, (byte) 12);
        }
    }
}
