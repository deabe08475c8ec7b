package app.device.wisepos;

/**
 * VAS（增值服务）操作结果枚举
 *
 * <p>该枚举定义了增值服务操作可能的结果状态，
 * 包括成功状态和各种错误情况。</p>
 */
enum VasResult {
    /**
     * VAS操作成功完成
     */
    SUCCESS,

    /**
     * VAS数据未找到
     */
    VAS_DATA_NOT_FOUND,

    /**
     * VAS数据未激活
     */
    VAS_DATA_NOT_ACTIVATED,

    /**
     * 需要用户干预
     */
    USER_INTERVENTION_REQUIRED,

    /**
     * 命令数据不正确
     */
    INCORRECT_COMMAND_DATA,

    /**
     * 应用程序版本不支持
     */
    UNSUPPORTED_APP_VERSION,

    /**
     * 检测到非VAS卡片
     */
    NON_VAS_CARD_DETECTED
}
