/*
 * Decodes a lock configuration from a list of numbered parameters and encodes it back. The
 * constructor reads each IntPair by type: types 2, 8 and 16 become enum values, 10 holds the
 * rotation and boost bits, 20 the two warning bits, 76 the power mode byte, and the rest plain
 * ints. Unknown types are ignored, and for a repeated type the last pair wins. toPairs writes the
 * same ten types back, and toString gives a one-line summary.
 */
package app.ble.lock.model;

import java.util.List;

public class LockConfig {
    public enum AudioLevel {
        OFF,
        LOW,
        HIGH
    }

    public enum LockType {
        NORMAL,
        SPRING,
        LATCH,
        LATCH_PLUS,
        SECURE
    }

    public enum ButtonMode {
        DISABLED,
        LOCK,
        UNLOCK,
        TOGGLE
    }

    public enum Rotation {
        CLOCKWISE,
        COUNTERCLOCKWISE
    }

    public enum PowerMode {
        NORMAL,
        REDUCED,
        BOOSTED
    }

    /**
     * audio, lock and button stay null when their pair is absent, and toPairs writes 0 for a null.
     */
    public AudioLevel audio;
    public int audioHigh;
    public int audioLow;
    public LockType lock;
    public Rotation rotation;
    public int lockTimeout;
    public boolean boost;
    public boolean reedEnabled;
    public ButtonMode button;
    public boolean warnSound;
    public boolean warnLight;
    public PowerMode powerMode;

    public LockConfig(List<IntPair> pairs) {
        int flags = 0;
        int ufLevel = 0;
        // -8 is the byte 0xf8, so with no type 76 pair powerMode becomes NORMAL, which is the same
        // byte toPairs writes for NORMAL.
        byte modes = -8;

        for (IntPair pair : pairs) {
            int value = pair.value;

            // An out-of-range ordinal falls back to the first constant, so an audio value of 3 or
            // -1 gives OFF.
            if (pair.type == 2 && (value < 0 || value >= AudioLevel.values().length)) {
                value = 0;
            }
            if (pair.type == 8 && (value < 0 || value >= LockType.values().length)) {
                value = 0;
            }
            if (pair.type == 16 && (value < 0 || value >= ButtonMode.values().length)) {
                value = 0;
            }

            switch (pair.type) {
            case 2:
                audio = AudioLevel.values()[value];
                break;
            case 4:
                audioHigh = value;
                break;
            case 6:
                audioLow = value;
                break;
            case 8:
                lock = LockType.values()[value];
                break;
            case 10:
                flags = value;
                break;
            case 12:
                lockTimeout = value;
                break;
            case 14:
                reedEnabled = value != 0;
                break;
            case 16:
                button = ButtonMode.values()[value];
                break;
            case 20:
                ufLevel = value;
                break;
            case 76:
                modes = (byte) value;
                break;
            }
        }

        // Bit 0 of type 10 selects counterclockwise and bit 1 selects boost, so a value of 3 means
        // counterclockwise with boost.
        if ((flags & 0x0001) == 1) {
            rotation = Rotation.COUNTERCLOCKWISE;
        } else {
            rotation = Rotation.CLOCKWISE;
        }
        boost = (flags & 0x0002) == 2;

        // Only bits 15 and 14 of type 20 are read; a value of 0xC000 turns on both the sound and
        // light warnings.
        warnSound = (ufLevel & 0x8000) == 0x8000;
        warnLight = (ufLevel & 0x4000) == 0x4000;

        // The byte cast keeps the low 8 bits, so a value of 0x1f0 matches 0xf0 and gives REDUCED;
        // any byte other than 0 or 0xf0 gives NORMAL.
        switch (modes) {
        case 0:
            powerMode = PowerMode.BOOSTED;
            break;
        case (byte)0xf0:
            powerMode = PowerMode.REDUCED;
            break;
        default:
            powerMode = PowerMode.NORMAL;
            break;
        }
    }

    /**
     * The parameters as the lock stores them, the inverse of the constructor. Type 20 keeps only
     * the warning bits and type 76 only the power mode byte.
     */
    public List<IntPair> toPairs() {
        List<IntPair> pairs = new java.util.ArrayList<>();
        pairs.add(new IntPair(2, audio == null ? 0 : audio.ordinal()));
        pairs.add(new IntPair(4, audioHigh));
        pairs.add(new IntPair(6, audioLow));
        pairs.add(new IntPair(8, lock == null ? 0 : lock.ordinal()));
        pairs.add(new IntPair(10, (rotation == Rotation.COUNTERCLOCKWISE ? 1 : 0) | (boost ? 2 : 0)));
        pairs.add(new IntPair(12, lockTimeout));
        pairs.add(new IntPair(14, reedEnabled ? 1 : 0));
        pairs.add(new IntPair(16, button == null ? 0 : button.ordinal()));
        pairs.add(new IntPair(20, (warnSound ? 0x8000 : 0) | (warnLight ? 0x4000 : 0)));
        pairs.add(new IntPair(76, powerMode == PowerMode.BOOSTED ? 0 : powerMode == PowerMode.REDUCED ? 0xf0 : 0xf8));
        return pairs;
    }

    @Override
    public String toString() {
        // Example output: "Audio.LOW(5|2) Lock.NORMAL(CW|30|boost) Button.TOGGLE Warn(sound)
        // TX.NORMAL". The Warn part is left out when neither warning is on.
        StringBuilder sb = new StringBuilder();
        sb.append("Audio.").append(audio).append("(").append(audioHigh).append("|").append(audioLow).append(") ");
        sb.append("Lock.").append(lock).append("(").append(rotation == Rotation.COUNTERCLOCKWISE ? "CCW" : "CW").append("|").append(lockTimeout);
        if (boost) {
            sb.append("|boost");
        }
        if (reedEnabled) {
            sb.append("|reed");
        }
        sb.append(") ");
        sb.append("Button.").append(button).append(" ");

        if (warnSound && warnLight) {
            sb.append("Warn(sound|light) ");
        } else if (warnSound) {
            sb.append("Warn(sound) ");
        } else if (warnLight) {
            sb.append("Warn(light) ");
        }

        sb.append("TX.").append(powerMode);

        return sb.toString();
    }
}
