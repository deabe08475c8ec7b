/*
 * Callback surface for wisepos device events: raw response, packet and data bytes, parsed tag
 * tables with a silent flag, card-read status notifications, and a boolean flag.
 */
package app.device.wisepos;

import java.util.Hashtable;

interface DeviceListener extends ReaderListener.DeviceEvents {
    void onResponse(byte[] data);

    void onResult(boolean silent, Hashtable<String, String> tags);

    void onNotify(ReaderListener.CardReadStatus status, byte[] data);

    void onPacket(byte[] data);

    void onComplete(boolean silent, Hashtable<String, String> tags);

    void onFlag(boolean flag);

    void onData(byte[] data);
}
