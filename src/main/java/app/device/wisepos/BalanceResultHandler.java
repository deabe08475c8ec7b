/*
 * Turns a balance-query reply, given as a TLV list, into a report through the inherited listener.
 * An outcome of 0 or 1 becomes an onBalance call, and a missing, unknown or unprocessable outcome
 * becomes onError with its own code. The handler keeps no state of its own.
 */
package app.device.wisepos;

import java.util.List;

/**
 * 余额查询结果处理器
 *
 * <p>负责处理余额查询响应结果的命令处理器。
 * 继承自TransactionHandler，专门处理余额查询结果的解析和回调。</p>
 *
 * <p>主要功能：
 * <ul>
 * <li>处理余额查询响应数据</li>
 * <li>解析余额相关字段</li>
 * <li>触发相应的余额查询回调</li>
 * <li>管理余额查询错误处理</li>
 * </ul></p>
 *
 * @see TransactionHandler
 */
class BalanceResultHandler extends TransactionHandler {
    /**
     * 构造函数
     *
     * @param listener 支付监听器
     * @param deviceHandle 设备上下文
     * @param link 链接对象
     */
    BalanceResultHandler(PaymentListener listener, DeviceContext deviceHandle, Link link) {
        super(listener, deviceHandle, link);
    }

    /**
     * 处理余额查询结果
     *
     * <p>解析余额查询结果TLV数据，根据状态触发相应的回调。</p>
     *
     * @param balanceData 余额数据TLV列表
     * @param callback 回调标志（此处未使用）
     */
    void handleResponse(List<TlvItem> balanceData, boolean callback) {
        // All five values are read up front, and two of them are converted from hex to text before
        // the outcome is checked.
        String outcome = TlvParser.find(balanceData, "").value;
        String errorCode = TlvParser.find(balanceData, "").value;
        String amount = TlvParser.find(balanceData, "").value;
        String topFive1 = TlvParser.find(balanceData, "").value;
        String topFive2 = TlvParser.find(balanceData, "").value;
        String value = HexUtil.asciiFromHex(topFive1);
        String atc = HexUtil.asciiFromHex(topFive2);

        if (outcome != null) {
            try {
                boolean balanceOutcome = true;
                // The outcome is hex text, so "00" gives 0 and a success report, and "01" gives 1
                // and a failure report. A malformed value throws and ends in the catch below.
                switch (Integer.parseInt(outcome, 16)) {
                    case 0:
                        balanceOutcome = true;
                        break;
                    case 1:
                        balanceOutcome = false;
                        break;
                    default:
                        this.listener.onError(PaymentListener.ErrorType.UNKNOWN, "(error code - 9018)");
                        return;
                }

                if (balanceOutcome) {
                    // The amount is hex too, so "1F4" is passed as 500. A null or malformed amount
                    // ends in the 9019 error, and so does any exception thrown by the listener
                    // itself.
                    this.listener.onBalance(true, value, atc, Integer.parseInt(amount, 16), "");
                } else {
                    this.listener.onBalance(false, "", "", 0, errorCode != null ? HexUtil.textFromHex(errorCode) : "");
                }
            } catch (Exception e) {
                this.listener.onError(PaymentListener.ErrorType.UNKNOWN, "(error code - 9019)");
            }
        } else {
            this.listener.onError(PaymentListener.ErrorType.UNKNOWN, "(error code - 9020)");
        }

    }
}
