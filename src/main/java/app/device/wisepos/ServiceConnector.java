/*
 * Sends JSON requests to an external Android service through a Messenger and blocks the caller
 * until a reply arrives or five seconds pass. bind() starts binding to a fixed component, and the
 * ServiceConnection stores the service's Messenger once it connects. send() posts a message whose
 * replyTo points at a Messenger whose handler runs on a private HandlerThread. ReplyHandler runs
 * on that thread, parses the reply into the shared result table and wakes the waiting sender
 * through the shared lock. The service must be connected before send() can reach it, and unbind()
 * releases the binding and quits the reply thread.
 */
package app.device.wisepos;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.json.JSONObject;

/**
 *  !For internal use only! Communicates with the WisePOS service
 */
class ServiceConnector {
    /**
     * Hands the reply from ReplyHandler to send(): send() waits on it and the reply thread
     * notifies it.
     */
    private Object lock = new Object();
    /**
     * Shared across calls: send() resets it before each request, ReplyHandler fills it with the
     * parsed reply, and send() returns a new table built from it.
     */
    DukptTable result = new DukptTable();
    Messenger replyMessenger = null;
    Messenger serviceMessenger = null;
    Context context;
    boolean bound;
    HandlerThread thread;
    Parser parser;
    Helper bridge;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // bound also turns true in bind() once binding starts.
            serviceMessenger = new Messenger(service);
            bound = true;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the messenger cleared, send() reports "not connected" until the service
            // connects again.
            serviceMessenger = null;
            bound = false;
        }
    };

    ServiceConnector(Context context) {
        this.context = context;
        thread = new HandlerThread("WisePOSServiceConnectorThread");
        thread.start();
        Looper looper = thread.getLooper();

        this.replyMessenger = new Messenger(new ReplyHandler(looper));

        // Stays empty if getPackageName throws, so Helper still receives a non-null name.
        String packageName = "";
        try {
            packageName = context.getPackageName();
        } catch (Exception e) {}
        this.bridge = new Helper(this, packageName);
        this.parser = new Parser();
    }

    @SuppressLint("NewApi")
    DukptTable send(JSONObject rawData) {
        // ReplyHandler matches the reply on this same what code.
        Message msg = Message.obtain(null, 73961, 0, 0);
        msg.setAsynchronous(true);
        msg.replyTo = replyMessenger;
        Bundle bundle = new Bundle();
        String rawDataToWPI = rawData.toString();
        bundle.putString("rawDataToWPService", rawDataToWPI);

        synchronized(lock) {
            // Stays the result if no reply arrives before the wait ends.
            result.set(false, "", "WisePOS service timeout (error code - 4001)", Config.ErrorCode.UNKNOWN);
            msg.setData(bundle);
            // Read once into a local so a disconnect on another thread cannot null it between the
            // check and the send.
            Messenger messenger = serviceMessenger;
            if (messenger == null) {
                return new DukptTable(false, "", "WisePOS service not connected", Config.ErrorCode.UNKNOWN);
            }
            try {
                messenger.send(msg);
                // wait releases the lock, which lets ReplyHandler enter its synchronized block and
                // notify; the wait lasts at most 5000 ms.
                lock.wait(5000L);
            } catch (RemoteException e) {
                return new DukptTable(false, "", e.toString(), Config.ErrorCode.UNKNOWN);
            } catch (InterruptedException e) {
                return new DukptTable(false, "", e.toString(), Config.ErrorCode.UNKNOWN);
            }
        }
        return new DukptTable(result);
    }

    void bind() {
        // unbind() quits the thread, so a later bind() needs a fresh thread and a new
        // replyMessenger whose handler runs on it.
        if (!thread.isAlive()) {
            thread = new HandlerThread("WisePOSServiceConnectorThread");
            thread.start();
            this.replyMessenger = new Messenger(new ReplyHandler(thread.getLooper()));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.bbpos.bbdevice.bbdeviceservice", "com.bbpos.bbdevice.bbdeviceservice.BBWP_Service"));
        intent.putExtra("bbdeviceControllerVersion", Config.getControllerVersion());
        // If bindService returns false the connection callback never runs, serviceMessenger stays
        // null and send() reports "not connected".
        bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    Helper getBridge() {
        return this.bridge;
    }

    void unbind() {
        // unbindService throws for a connection that is not registered, so it is called only while
        // bound.
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
        thread.quit();
    }

    class ReplyHandler extends Handler {
        public ReplyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 73961:
                    Bundle data2 = msg.getData();
                    String rawDataFromWP = data2.getString("rawDataFromWPService");
                    try {
                        JSONObject rawResponse = new JSONObject(rawDataFromWP);
                        DukptTable dukptTable = parser.parse(rawResponse);
                        // The result is replaced before notifyAll, so the woken sender returns the
                        // parsed reply rather than the timeout result.
                        result.update(dukptTable);
                        synchronized(lock) {
                            lock.notifyAll();
                        }
                    } catch (Exception e) {
                    }
                    break;
                default: super.handleMessage(msg);
            }
        }
    }
}
