/*
 * Assembles single bits, fed one at a time through feedBit, into bytes inside one of two 2048-byte
 * buffers. A frame ends in one of two ways: in LENGTH mode by a length check after each full byte,
 * or in SILENCE mode when setState moves from DATA to IDLE. Either way the filled buffer becomes
 * the idle one and complete turns true, and getData then copies the frame out and clears the flag.
 * setRate and setSampleRate divide the sample rate by the bit rate to get samples per bit, and the
 * getters expose duration thresholds derived from that.
 */
package app.device.wisepos;

/**
 * 音频比特流解码器
 *
 * <p>该类实现了基于音频信号的二进制数据解码功能，
 * 接收解码出的比特并将其组装为字节帧。
 * 解码器采用状态机设计，能够处理前导码和数据部分的识别，
 * 并根据采样率和比特率计算比特周期及各时间阈值。</p>
 *
 * <p>主要功能：
 * <ul>
 * <li>音频比特流解码</li>
 * <li>状态机管理（空闲、前导码、数据）</li>
 * <li>动态阈值计算（支持不同比特率）</li>
 * <li>双缓冲区管理</li>
 * <li>帧模式支持（长度模式、静默模式）</li>
 * </ul></p>
 */
final class SignalDecoder {

    /**
     * 时间阈值 - 四分之一比特周期
     */
    private double thresholdQuarter;

    /**
     * 时间阈值 - 0.4倍比特周期
     */
    private double thresholdTwoFifths;

    /**
     * 时间阈值 - 0.6倍比特周期
     */
    private double thresholdThreeFifths;

    /**
     * 时间阈值 - 0.75倍比特周期
     */
    private double thresholdThreeQuarters;

    /**
     * 时间阈值 - 1.25倍比特周期
     */
    private double thresholdFiveQuarters;

    /**
     * 时间阈值 - 1.75倍比特周期
     */
    private double thresholdSevenQuarters;

    /**
     * 时间阈值 - 2.25倍比特周期
     */
    private double thresholdNineQuarters;

    /**
     * 时间阈值 - 6倍比特周期
     */
    double thresholdSixPeriods;

    /**
     * 解码完成标志
     */
    boolean complete = false;

    /**
     * 当前活动数据缓冲区
     */
    private byte[] activeBuffer;

    /**
     * 解码状态枚举
     *
     * <p>定义了解码过程中的三种状态：
     * <ul>
     * <li>IDLE - 空闲状态，等待前导码</li>
     * <li>PREAMBLE - 前导码检测状态</li>
     * <li>DATA - 数据接收状态</li>
     * </ul></p>
     */
    enum DecoderState {
        /** 空闲状态 */
        IDLE,
        /** 前导码状态 */
        PREAMBLE,
        /** 数据状态 */
        DATA
    }

    /**
     * 数据缓冲区A
     */
    private byte[] bufferA = new byte[2048];

    /**
     * 数据缓冲区B
     */
    private byte[] bufferB = new byte[2048];

    /**
     * 当前空闲数据缓冲区
     */
    private byte[] idleBuffer = null;

    /**
     * 当前解码缓冲区中的字节位置
     */
    private int byteIndex = 0;

    /**
     * 数据缓冲区中的数据长度
     */
    private int dataLength = 0;

    /**
     * 位掩码，用于标识位级操作
     */
    private byte bitMask = -128;

    /**
     * 前导码计数器
     */
    private int preambleCount = 0;

    /**
     * 同步码计数器
     */
    private int syncCount = 0;

    /**
     * 数据位标志
     */
    boolean bitSet = false;

    /**
     * 帧事件监听器
     */
    private FrameListener m_eventListener[] = null;

    /**
     * 当前比特率
     */
    private int rate;

    /**
     * 当前解码状态
     */
    private DecoderState state = DecoderState.IDLE;

    /**
     * 当前帧的解码模式
     */
    private AudioTransport.FrameMode frameMode;

    /**
     * 当前比特周期（每比特的采样点数）
     */
    private double bitPeriod;

    /**
     * 音频数据采样率（Hz）
     */
    private int sampleRate;

    /**
     * 构造函数
     *
     * <p>初始化解码器的各项参数，设置事件监听器、帧模式和比特率。
     * 默认采样率为44100，仅当传入16000时使用传入值。</p>
     *
     * @param frameMode 初始帧模式
     * @param initRate 初始比特率
     * @param sampleRate 音频采样率
     * @param listeners 帧事件监听器数组
     */
    public SignalDecoder(AudioTransport.FrameMode frameMode, int initRate, int sampleRate, FrameListener[] listeners) {
        // reset() at the end replaces these buffers and counters. The order that matters is that
        // sampleRate is set to 44100 before setRate, because setRate divides the current
        // sampleRate by the new rate.
        activeBuffer = bufferA;
        idleBuffer = null;
        m_eventListener = listeners;

        byteIndex = 0;
        dataLength = 0;
        bitMask = -128;
        preambleCount = 0;
        syncCount = 0;

        setFrameMode(frameMode);
        this.sampleRate = 44100;
        // Example: a rate of 2205 gives 44100 / 2205 = 20 samples per bit, hence thresholds 5, 8,
        // 12, 15, 25, 35, 45 and 120.
        setRate(initRate);
        // Only 16000 replaces the default. Any other argument, such as 48000, is ignored and 44100
        // stays in effect.
        if (sampleRate == 16000) {
            setSampleRate(sampleRate);
        }
        // Rate, sampleRate, bitPeriod, the thresholds, frameMode and the listeners survive
        // reset().
        reset();
    }

    /**
     * 尝试完成帧解码
     *
     * <p>检查当前解码的数据是否符合长度模式下的帧结束条件，
     * 如果符合则切换缓冲区。</p>
     *
     * @return true表示帧解码完成，false表示继续解码
     */
    private boolean tryCompleteFrame() {
        byte currentFrame = activeBuffer[0];

        if (byteIndex == 1) {
            if (m_eventListener.length > 0) {
                FrameListener handler = m_eventListener[0];
                // 抛出 NullPointerException
                throw null;
            }

            setState(DecoderState.IDLE);
        } else if (byteIndex == 4) {
            if (m_eventListener.length > 0) {
                FrameListener handler = m_eventListener[0];
                // 抛出 NullPointerException
                throw null;
            }
        } else if (byteIndex > 4 && byteIndex >= syncCount + preambleCount) {
            // setState(IDLE) does nothing when the state is already IDLE, which is why byteIndex
            // and bitMask are reset again after the swap.
            setState(DecoderState.IDLE);

            // 可用数据，切换到空闲缓冲区
            if (!complete) {
                // 切换缓冲区
                if (activeBuffer == bufferA) {
                    activeBuffer = bufferB;
                    idleBuffer = bufferA;
                } else {
                    activeBuffer = bufferA;
                    idleBuffer = bufferB;
                }

                complete = true;
                byteIndex = 0;
                bitMask = -128;
                dataLength = syncCount + preambleCount;

                return true;
            }
        }
        return false;
    }

    /**
     * 计算时间阈值
     *
     * <p>根据当前比特周期计算各种时间阈值，
     * 用于判断信号电平变化的类型。</p>
     */
    private void computeThresholds() {
        // Each threshold is a fixed multiple of bitPeriod, so all of them must be recomputed
        // whenever bitPeriod changes. setRate and setSampleRate both do this.
        thresholdQuarter = getBitPeriod() * .25;
        thresholdTwoFifths = getBitPeriod() * .4;
        thresholdThreeFifths = getBitPeriod() * .6;
        thresholdThreeQuarters = getBitPeriod() * .75;

        // The float multipliers 1.25, 1.75 and 2.25 are exact in binary, so mixing float and
        // double adds no rounding. The last line's 3 × 2 gives six bit periods.
        float x = 1.25f;
        thresholdFiveQuarters = x * getBitPeriod();
        x = 1.75f;
        thresholdSevenQuarters = x * getBitPeriod();
        x = 2.25f;
        thresholdNineQuarters = x * getBitPeriod();
        thresholdSixPeriods = 3.f * getBitPeriod() * 2.f;
    }

    /**
     * 供解码器调用的方法，用于接收数据位
     *
     * <p>接收解码后的二进制比特，并将其添加到相应的缓冲区中。
     * 同时在长度模式下处理帧的边界检测。</p>
     *
     * @param state 解码后的比特值（0或1）
     */
    void feedBit(byte state) {
        // Bits arrive most significant first. A 0 clears the masked bit and a 1 sets it. Clearing
        // is needed because a reused buffer still holds the previous frame's bits. Any other value
        // leaves the bit as it was but still uses up a bit position.
        if (state == 0) {
            activeBuffer[byteIndex] &= (~bitMask & 0xFF);
        } else if (state == 1) {
            activeBuffer[byteIndex] |= (bitMask & 0xFF);
        }

        // Shifting the signed byte -128 (0x80) right gives -64 (0xC0), and masking with 127 drops
        // the copied sign bit to leave 0x40. Later shifts give 0x20 down to 0x01 and then 0, so
        // the mask reaches 0 after exactly eight bits.
        bitMask >>= 1;
        bitMask = (byte) (bitMask & 127);

        // bitSet is false while byte 0 is being filled and true while byte 1 is.
        if (byteIndex < 2) {
            if (byteIndex == 0) {
                bitSet = false;
            } else if (byteIndex == 1) {
                byte contentMode = activeBuffer[0];
                bitSet = true;
            }
        }

        if (bitMask == 0) {
            bitMask = -128;
            // The index stops at 2047, the last slot of the buffers, so any later bytes keep
            // overwriting that slot instead of running past the array.
            if (byteIndex < 2047) {
                ++byteIndex;
            }

            // In SILENCE mode a frame ends only through setState(IDLE) from DATA. The null check
            // keeps tryCompleteFrame from reading the length of a null listener array.
            if (frameMode != AudioTransport.FrameMode.SILENCE) {
                if (frameMode == AudioTransport.FrameMode.LENGTH) {
                    if (m_eventListener != null) {
                        tryCompleteFrame();
                    }
                }
            }
        }
    }

    /**
     * 设置比特率
     *
     * <p>设置解码器的比特率，计算相应的比特周期和时间阈值。</p>
     *
     * @param newRate 新的比特率（比特/秒）
     */
    void setRate(int newRate) {
        rate = newRate;
        // The sample rate is copied into the double before dividing, so 44100 / 1200 gives 36.75
        // samples per bit rather than 36. A rate of 0 yields Infinity, not an exception.
        bitPeriod = sampleRate;
        bitPeriod = bitPeriod / rate;
        computeThresholds();
    }

    /**
     * 设置帧模式
     *
     * <p>设置解码器的工作模式，支持长度模式和静默模式。</p>
     *
     * @param newFrameMode 新的帧模式
     */
    void setFrameMode(AudioTransport.FrameMode newFrameMode) {
        frameMode = newFrameMode;
    }

    /**
     * 设置解码器状态
     *
     * <p>改变解码器的当前状态，并在状态转换时执行相应的初始化操作。</p>
     *
     * @param newState 新的解码状态
     */
    void setState(DecoderState newState) {
        DecoderState oldState = state;
        // Requesting the current state changes nothing: no counter is reset and no frame is
        // published.
        if (newState != state) {
            state = newState;
            if (newState == DecoderState.IDLE) {
                if (frameMode == AudioTransport.FrameMode.SILENCE) {
                    // Leaving DATA in SILENCE mode publishes the frame only if none is waiting.
                    // dataLength counts whole bytes, so after 10 bytes and 3 more bits it is 10
                    // and the partial byte is dropped.
                    if (oldState == DecoderState.DATA && !complete) {
                        // 切换缓冲区
                        if (activeBuffer == bufferA) {
                            activeBuffer = bufferB;
                            idleBuffer = bufferA;
                        } else {
                            activeBuffer = bufferA;
                            idleBuffer = bufferB;
                        }
                        complete = true;
                        dataLength = byteIndex;
                        byteIndex = 0;
                        bitMask = -128;
                    }
                } else if (frameMode == AudioTransport.FrameMode.LENGTH) {
                }
                byteIndex = 0;
                bitMask = -128;
            } else if (newState == DecoderState.PREAMBLE) {
                // Clearing complete here lets the next finished frame swap buffers even if getData
                // never took the waiting one, and that reuses the buffer the waiting frame is in.
                complete = false;
                preambleCount = 0;
                syncCount = 0;
                byteIndex = 0;
                bitMask = -128;
            } else if (newState == DecoderState.DATA) {
                bitSet = false;
            }
        }

        DecoderState newState2 = state;
        if (oldState != newState2) {
            if (oldState != DecoderState.IDLE || newState2 != DecoderState.PREAMBLE) {
                if (oldState != DecoderState.PREAMBLE || newState2 != DecoderState.DATA) {
                    newState2 = state;
                    DecoderState dataState = DecoderState.DATA;
                    if (newState2 == dataState) {
                    }
                }
            }
        }
    }

    /**
     * 获取帧模式
     *
     * <p>获取解码器当前设置的帧模式。</p>
     *
     * @return 返回当前的帧模式
     */
    AudioTransport.FrameMode getFrameMode() {
        return frameMode;
    }

    /**
     * 设置采样率
     *
     * <p>设置解码器的音频采样率，并根据新的采样率重新计算比特周期和时间阈值。</p>
     *
     * @param newSampleRate 新的采样率（Hz）
     */
    void setSampleRate(int newSampleRate) {
        sampleRate = newSampleRate;
        // This uses the stored rate, so setRate must have run first, as the constructor ensures.
        bitPeriod = sampleRate;
        bitPeriod = bitPeriod / rate;
        computeThresholds();
    }

    /**
     * 获取解码后的数据
     *
     * <p>从空闲缓冲区中提取已解码的数据，并重置相关状态。</p>
     *
     * @return 返回解码后的字节数组
     */
    byte[] getData() {
        // idleBuffer stays null until the first frame completes, and System.arraycopy throws
        // NullPointerException on a null source, so call this only after complete has turned true.
        // Clearing complete lets the next frame be published.
        byte[] buf = new byte[dataLength];
        System.arraycopy(idleBuffer, 0, buf, 0, dataLength);
        complete = false;
        bitSet = false;
        return buf;
    }

    /**
     * 获取当前解码状态
     *
     * <p>获取解码器的当前工作状态。</p>
     *
     * @return 返回当前的解码状态
     */
    DecoderState getState() {
        return state;
    }

    /**
     * 获取比特周期
     *
     * <p>获取当前的比特周期（每个比特对应的采样点数）。</p>
     *
     * @return 返回比特周期
     */
    double getBitPeriod() {
        return bitPeriod;
    }

    /**
     * 获取四分之一阈值
     *
     * <p>获取用于判断0.25个比特周期的阈值。</p>
     *
     * @return 返回四分之一阈值
     */
    double getThresholdQuarter() {
        return thresholdQuarter;
    }

    /**
     * 获取0.4倍阈值
     *
     * <p>获取用于判断0.4个比特周期的阈值。</p>
     *
     * @return 返回0.4倍阈值
     */
    double getThresholdTwoFifths() {
        return thresholdTwoFifths;
    }

    /**
     * 获取0.6倍阈值
     *
     * <p>获取用于判断0.6个比特周期的阈值。</p>
     *
     * @return 返回0.6倍阈值
     */
    double getThresholdThreeFifths() {
        return thresholdThreeFifths;
    }

    /**
     * 获取0.75倍阈值
     *
     * <p>获取用于判断0.75个比特周期的阈值。</p>
     *
     * @return 返回0.75倍阈值
     */
    double getThresholdThreeQuarters() {
        return thresholdThreeQuarters;
    }

    /**
     * 获取1.25倍阈值
     *
     * <p>获取用于判断1.25个比特周期的阈值。</p>
     *
     * @return 返回1.25倍阈值
     */
    double getThresholdFiveQuarters() {
        return thresholdFiveQuarters;
    }

    /**
     * 获取1.75倍阈值
     *
     * <p>获取用于判断1.75个比特周期的阈值。</p>
     *
     * @return 返回1.75倍阈值
     */
    double getThresholdSevenQuarters() {
        return thresholdSevenQuarters;
    }

    /**
     * 获取2.25倍阈值
     *
     * <p>获取用于判断2.25个比特周期的阈值。</p>
     *
     * @return 返回2.25倍阈值
     */
    double getThresholdNineQuarters() {
        return thresholdNineQuarters;
    }

    /**
     * 重置解码器
     *
     * <p>重置解码器的所有状态和缓冲区，使其恢复到初始状态。
     * 包括状态机状态、缓冲区内容和所有计数器。</p>
     */
    void reset() {
        // New arrays are allocated, so any frame still waiting is discarded.
        state = DecoderState.IDLE;
        bufferA = new byte[2048];
        bufferB = new byte[2048];
        activeBuffer = bufferA;
        idleBuffer = null;
        byteIndex = 0;
        dataLength = 0;
        bitMask = -128;
        complete = false;
        preambleCount = 0;
        syncCount = 0;
        bitSet = false;
    }
}
