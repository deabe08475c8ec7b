/*
 * Background timer tied to a reader's settings. It sleeps in 50 ms steps until it is stopped,
 * interrupted or the limit is reached, then clears the reader's buffer only on a plain timeout. On
 * exit it detaches itself from the reader.
 */
package app.device.wisepos;

import java.io.ByteArrayOutputStream;

class ReaderThread implements Runnable {
    Thread thread;
    private boolean stopRequested = false;
    private CommandSettings reader;

    ReaderThread(CommandSettings reader) {
        this.reader = reader;
    }

    void stop() {
        this.stopRequested = true;
    }

    // Waits up to ten 50 ms ticks; on timeout the reader's buffer is cleared
    @Override
    public void run() {
        this.thread = Thread.currentThread();
        // Priority 10 is Android's background thread priority.
        android.os.Process.setThreadPriority(10);
        int counter = 0;

        try {
            while (true) {
                if (this.stopRequested) {
                    break;
                }

                try {
                    Thread.sleep(50L);
                }
                catch (InterruptedException e) {
                    // An interrupt counts as a stop, so the buffer is kept.
                    this.stopRequested = true;
                    break;
                }

                counter++;

                if (counter >= 10) {
                    break;
                }
            }
        }
        finally {
            if (!this.stopRequested) {
                ByteArrayOutputStream buffer = this.reader.buffer;
                if (buffer != null) {
                    buffer.reset();
                }
            }

            this.thread = null;

            // Clears the reference only if the reader still points at this instance, so a newer
            // thread registered meanwhile stays attached.
            if (this.reader.readerThread == this) {
                this.reader.readerThread = null;
            }
            // Clears any pending interrupt flag before the thread ends.
            Thread.interrupted();
        }
    }
}
