package app.data.realm;

/**
 * Case (io.realm.Case) under its short name.
 */
public enum v {
    SENSITIVE,
    INSENSITIVE
}
