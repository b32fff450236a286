/*
 * Declares an empty interface, so implementing it requires nothing.
 */
package app.di.component;

public interface ComponentMarker {}
