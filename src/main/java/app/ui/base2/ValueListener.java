/*
 * Callback pair for a string value that is changed or cleared; FragmentHost registers and removes
 * these listeners.
 */
package app.ui.base2;

public interface ValueListener {
    void onValueChanged(String str);

    void onValueCleared(String str);
}
