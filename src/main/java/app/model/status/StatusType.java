/*
 * Status enum that defines exactly one constant, UNKNOWN.
 */
package app.model.status;

public enum StatusType {

    UNKNOWN

}
