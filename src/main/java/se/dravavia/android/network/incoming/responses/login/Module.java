package se.dravavia.android.network.incoming.responses.login;

/**
 * A module a department can have, as the server names it in the login response.
 */
public enum Module {
    Alarm,
    Lock,
    Planning,
    ActionReg,
    LSS
}
