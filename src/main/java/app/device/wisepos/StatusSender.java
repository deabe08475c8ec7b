package app.device.wisepos;

/**
 * 状态发送器
 *
 * <p>负责向设备发送状态信息的命令处理器。
 * 继承自CommandBase，专门处理状态发送指令的构造和发送。</p>
 *
 * <p>主要功能：
 * <ul>
 * <li>发送状态信息</li>
 * <li>处理状态消息格式化</li>
 * </ul></p>
 *
 * @see CommandBase
 * @see CommandCodes
 */
class StatusSender extends CommandBase {
    /**
     * 构造函数
     *
     * @param listener 支付监听器
     * @param deviceHandle 设备上下文
     * @param link 链接对象
     */
    StatusSender(PaymentListener listener, DeviceContext deviceHandle, Link link) {
        super(listener, deviceHandle, link);
    }

    /**
     * 发送状态数据到设备
     *
     * <p>构造并发送状态信息指令到设备，
     * 包括状态码和可选的状态消息。</p>
     *
     * @param statusCode 状态码
     * @param statusMessage 状态消息（仅当statusCode为0时有效）
     */
    void sendData(int statusCode, String statusMessage) {
        synchronized (LogUtil.LOCK) {
            if (!LogUtil.isActive()) {
                return;
            } else {
                String command = "";
                String codeHex;
                if (statusCode == 0) {
                    command = "" + HexUtil.lengthHex(statusMessage.length() / 2) + statusMessage;
                }

                codeHex = HexUtil.encodeParam(statusCode, "");
                if (codeHex != null) {
                    statusMessage = command + codeHex;
                    DeviceContext.retryCount = 0;
                    DeviceContext.currentFrame = new Frame(CommandCodes.SEND_STATUS, (byte) 0, (byte) 0, HexUtil.hexToBytes(statusMessage));
                    this.link.send(DeviceContext.currentFrame);
                } else {
                    this.listener.onError(PaymentListener.ErrorType.INPUT_INVALID, "invalid input");
                }

            }
        }
    }
}
