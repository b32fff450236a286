/*
 * Static helpers that fetch the system Vibrator from a given Context and then vibrate once, play
 * the fixed error pattern, play a caller's pattern, or cancel. Patterns are millisecond arrays
 * read as an initial delay followed by alternating on and off times.
 */
package app.bluetooth;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrationHelper {
    /**
     * Each array starts with a 0 ms delay; for example TAP_PATTERN vibrates 50 ms, pauses 100 ms,
     * then vibrates 50 ms.
     */
    public static final long[] TAP_PATTERN = new long[]{0, 50, 100, 50};
    public static final long[] CLICK_PATTERN = new long[]{0, 50, 100, 50};
    public static final long[] WARNING_PATTERN = new long[]{0, 300, 100, 300};
    public static final long[] DOUBLE_PATTERN = new long[]{0, 150, 150, 150};
    public static final long[] ALARM_PATTERN = new long[]{0, 300, 50, 300, 50, 300, 50, 300};
    public static final long[] BUZZ_PATTERN = new long[]{0, 100, 0, 100};
    public static final long[] ERROR_PATTERN = new long[]{0, 100, 300, 200, 200, 300, 100};
    public static int shortDelay = 200;
    public static int mediumDelay = 500;
    public static int shortPause = 200;
    public static int mediumPause = 500;
    public static int longDelay = 1000;
    /**
     * Built once from the delay fields when the class loads, so later changes to those fields
     * leave this array unchanged; it opens 0, 200, 200, 200.
     */
    public static long[] sequencePattern = new long[]{
            0,
            shortDelay, shortPause, shortDelay, shortPause, shortDelay, mediumDelay,
            mediumDelay, shortPause, mediumDelay, shortPause, mediumDelay, mediumDelay,
            shortPause, shortDelay, shortPause, shortDelay, shortPause,
            longDelay };

    public static void vibrateWaveform(final Context context) {
        Vibrator vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and up take a VibrationEffect, older levels use the plain pattern overload, and
        // both pass -1 so ERROR_PATTERN plays once without repeating.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrate.vibrate(android.os.VibrationEffect.createWaveform(ERROR_PATTERN, -1));
        } else {
            vibrate.vibrate(ERROR_PATTERN, -1);
        }
    }

    public static void cancelVibration(final Context context) {
        Vibrator vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrate.cancel();
    }

    public static void vibrateDuration(final Context context, final long time) {
        Vibrator vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrate.vibrate(time);
    }

    public static void vibratePattern(final Context context, final long[] pattern) {
        Vibrator vibrate = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrate.vibrate(pattern, -1); // -1: do not repeat
    }
}
