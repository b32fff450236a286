/*
 * Single-method contract for objects that can be asked to refresh themselves.
 */
package app.ui.visit;

public interface Refreshable {
    void refresh();
}
