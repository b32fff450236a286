package se.dravavia.utforarapp.tesrest;

import android.text.TextUtils;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * The value itself; an empty or null value throws IllegalArgumentException naming it.
     */
    public static String notEmpty(String value, String name) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
        return value;
    }
}
