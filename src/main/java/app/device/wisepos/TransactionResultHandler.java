/*
 * Maps a transaction-result TLV list to a LogUtil record and a listener report. Result codes 0 to
 * 3 become onOutcome calls when they can be processed, and anything else becomes onError.
 * LogUtil.record runs before each report, with 0 before an outcome and 12 before an error.
 */
package app.device.wisepos;

import java.util.List;

/**
 * 交易结果处理器
 *
 * <p>负责处理交易操作结果的命令处理器。
 * 继承自TransactionHandler，专门处理交易结果的解析和回调。</p>
 *
 * <p>主要功能：
 * <ul>
 * <li>处理交易结果信息</li>
 * <li>解析交易状态和金额</li>
 * <li>触发相应的交易结果回调</li>
 * <li>管理交易结果错误处理</li>
 * </ul></p>
 *
 * @see TransactionHandler
 * @see CommandCodes
 */
class TransactionResultHandler extends TransactionHandler {
    /**
     * 构造函数
     *
     * @param listener 支付监听器
     * @param deviceHandle 设备上下文
     * @param link 链接对象
     */
    TransactionResultHandler(PaymentListener listener, DeviceContext deviceHandle, Link link) {
        super(listener, deviceHandle, link);
    }

    /**
     * 处理交易结果
     *
     * <p>解析交易结果TLV数据，根据状态触发相应的回调，
     * 包括交易成功、取消、超时、无效选择等。</p>
     *
     * @param transactionData 交易数据TLV列表
     * @param skipCallback 是否跳过回调
     */
    void handleResponse(List<TlvItem> transactionData, boolean skipCallback) {
        String status = TlvParser.find(transactionData, "").value;
        String errorCode = TlvParser.find(transactionData, "").value;
        String amount = TlvParser.find(transactionData, "").value;

        // The result code is read as hex, so "02" means 2 and gives CANCEL with amount 0. A
        // missing code is reported as an error.
        if (errorCode != null) {
            try {
                switch (Integer.parseInt(errorCode, 16)) {
                    case 0:
                        // Success needs an amount. Without one, the result is recorded and
                        // reported as an error.
                        if (amount == null) {
                            LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 12);
                            this.listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
                        } else {
                            LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 0);
                            // skipCallback only suppresses outcome reports. The record is still
                            // written, and error reports ignore the flag.
                            if (!skipCallback) {
                                // "3E8" is reported as 1000. If parsing fails or the listener
                                // throws, the catch adds a 12 record after the 0 already written.
                                this.listener.onOutcome(PaymentListener.Outcome.SUCCESS, Integer.parseInt(amount, 16));
                            }
                        }
                        break;
                    case 1:
                        LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 0);
                        if (!skipCallback) {
                            this.listener.onOutcome(PaymentListener.Outcome.TIMEOUT, 0);
                        }
                        break;
                    case 2:
                        LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 0);
                        if (!skipCallback) {
                            this.listener.onOutcome(PaymentListener.Outcome.CANCEL, 0);
                        }
                        break;
                    case 3:
                        LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 0);
                        if (!skipCallback) {
                            this.listener.onOutcome(PaymentListener.Outcome.INVALID_SELECTION, 0);
                        }
                        break;
                    default:
                        LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 12);
                        this.listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
                }
            } catch (Exception e) {
                LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 12);
                this.listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
            }
        } else {
            LogUtil.record(CommandCodes.TRANSACTION_RESULT, (byte) 12);
            this.listener.onError(PaymentListener.ErrorType.UNKNOWN, "");
        }

    }
}
