/*
 * Callback that receives a single boolean active flag through setActive.
 */
package app.bluetooth;

public interface ActiveStateListener {
    void setActive(boolean active);
}
