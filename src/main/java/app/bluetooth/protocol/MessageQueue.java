package app.bluetooth.protocol;

import java.util.Vector;

/**
 * Blocking FIFO. take waits until an item arrives and ignores interrupts, so an interrupt cannot
 * cancel it. put wakes all waiters.
 */
public class MessageQueue {
    public Vector items = new Vector();

    public synchronized Message2 take() {
        // Wait until the queue is not empty.
        while (items.size() == 0) {
            try {
                wait();
            } catch (InterruptedException ex) {
            }
        }

        // Remove an item from the front of the queue.
        Message2 obj = (Message2) items.elementAt(0);
        items.remove(0);

        return obj;
    }

    public synchronized void put(Message2 obj) {
        // Put the item on the back of the queue.
        items.add(obj);

        // Notify any consumers that an item has been put onto the queue.
        notifyAll();
    }

    /**
     * Drops every item still waiting, so replies left from a closed link are not read later.
     */
    public synchronized void stop() {
        items.clear();
    }
}
