/*
 * Empty interface; it declares no methods, so implementing it adds no behaviour.
 */
package app.core2;

public interface Marker {
}
