/*
 * Holds a single empty interface that declares no methods.
 */
package app.data.repository;

public interface RepositoryMarker {}
