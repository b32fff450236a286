/*
 * Checks once a second whether a FramedInputStream has finished reading its frame. It exits as
 * soon as done is set. If the deadline passes with done still false, it closes the stream's
 * decoded-frame source when there is one.
 */
package app.bluetooth.source;

import java.io.IOException;

public class Watchdog implements Runnable {
    public final FramedInputStream stream;

    public Watchdog(FramedInputStream framedInputStream) {
        this.stream = framedInputStream;
    }

    public void run() {
        while (true) {
            FramedInputStream framedInputStream = this.stream;
            // read() resets done and deadline for every frame, so this loop sees the values of
            // whichever frame is current.
            if (!framedInputStream.done) {
                if (System.currentTimeMillis() > framedInputStream.deadline) {
                    break;
                }
                try {
                    // An interrupt during the sleep is ignored, and polling goes on.
                    Thread.sleep(1000);
                } catch (InterruptedException unused) {
                }
            } else {
                return;
            }
        }
        try {
            if (this.stream.source != null) {
                this.stream.source.close();
            }
        } catch (IOException unused2) {
        }
    }
}
