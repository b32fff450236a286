package se.dravavia.utforarapp.domain;

/**
 * Features a TES server can enable for the user; the server sends them by these names.
 */
public enum TesFeature {
    AppVisitEditing,
    AutoPunchClock,
    BatonModule,
    NotesModule,
    VisitApproval
}
