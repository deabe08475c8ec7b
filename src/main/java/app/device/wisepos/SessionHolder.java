/*
 * Holds a session's listener, a main-thread Handler and an integer state that starts at 0. When
 * the static sharedCallback exists, each new holder creates a Delegate, stores it as sharedSession
 * and registers it with that sink, so sharedSession always refers to the newest holder's delegate.
 */
package app.device.wisepos;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class SessionHolder {
    private Listener listener;
    private int state;
    private Handler mainHandler;
    static Delegate sharedSession;
    static Sink sharedCallback; // Remains same for all sessions

    interface Listener {
    }

    SessionHolder(Context context, Listener listener) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        if(sharedCallback != null) {
            sharedSession = new Delegate();
            sharedCallback.register(sharedSession);
        }
        setState(0);

    }

    private synchronized void setState(int state) {
        this.state = state;
    }

    private class Delegate implements Callback {

    }
}
