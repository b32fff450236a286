/*
 * Enum giving each constant a fixed int code; LOCATION is its only constant.
 */
package app.data;

public
enum RequestCode {
    LOCATION(199);
    public final int code;

    RequestCode(int i) {
        code = i;
    }
}
