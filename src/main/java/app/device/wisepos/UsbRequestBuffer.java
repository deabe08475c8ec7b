/*
 * UsbRequest subclass that writes the buffer and length into UsbRequest's private fields by
 * reflection before the normal queue call.
 */
package app.device.wisepos;

import android.hardware.usb.UsbRequest;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

final class UsbRequestBuffer extends UsbRequest {
    // Sets the hidden buffer and length fields before queuing the request
    @Override
    public boolean queue(ByteBuffer buffer, int length) {
        // The fields are looked up on every call; any reflection failure is rethrown unchecked,
        // and the request is then not queued.
        try {
            Field f1 = UsbRequest.class.getDeclaredField("mBuffer");
            Field f2 = UsbRequest.class.getDeclaredField("mLength");
            f1.setAccessible(true);
            f2.setAccessible(true);
            f1.set(this, buffer);
            f2.set(this, length);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        return super.queue(buffer, length);
    }
}
