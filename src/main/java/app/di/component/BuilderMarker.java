package app.di.component;

/**
 * Empty marker type that the component constructors take from their builders; it declares nothing.
 */
public interface BuilderMarker {}
