package app.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Builds the intent that shows a place in a map app.
 */
public final class GeoIntents {

    /**
     * coordinates is "latitude,longitude"; the map app marks that point.
     */
    public static Intent createGeoIntent(String coordinates) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + coordinates + "?q=" + Uri.encode(coordinates)));
    }
}
