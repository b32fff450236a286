package se.dravavia.android.network.incoming.responses.login;

/**
 * A role the user can have in a department, as the server names it in the login response.
 */
public enum Role {
    Performer,
    AlarmOp,
    LockInstall,
    RegisterRfid,
    LSSPerformer,
    CameraViewer,
    CameraAlarmViewer
}
