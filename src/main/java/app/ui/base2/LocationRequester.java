/*
 * Single hook a screen exposes for asking that location be turned on.
 */
package app.ui.base2;

public interface LocationRequester {
    void requestLocation();
}
