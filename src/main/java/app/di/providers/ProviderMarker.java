/*
 * Declares an empty interface, so implementing it requires nothing.
 */
package app.di.providers;

public interface ProviderMarker {}
