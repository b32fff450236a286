/*
 * Shared callback that does nothing, for lock actions needing no follow-up.
 */
package ui.locklist;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {

    }

    private NoOpRunnable() {

    }
}
