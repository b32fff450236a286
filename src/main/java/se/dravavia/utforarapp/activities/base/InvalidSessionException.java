package se.dravavia.utforarapp.activities.base;

/**
 * Logged when an activity finds no usable session and forces a logout.
 */
public class InvalidSessionException extends RuntimeException {
}
