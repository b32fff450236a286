package aac;

/**
 * The tag the app's own log lines go out under.
 */
public class LogTags {
    public static final String TAG = "TESApp";
}
