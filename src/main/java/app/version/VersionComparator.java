/*
 * Compares two dotted numeric version strings after their suffixes are dropped. compare returns 1
 * when the second is newer, -1 when it is older, 0 when they are equal, and 2 when either fails
 * isNumericVersion. It checks both strings first, strips them with stripVersionSuffix, then walks
 * the parts from left to right.
 */
package app.version;

import android.text.TextUtils;

import timber.log.Timber;

public class VersionComparator  {

    /**
     * Example: old "1.10.2-beta" and new "1.9 rev 5" strip to "1.10.2" and "1.9"; part 0 matches,
     * and part 1 compares 9 with 10, so the result is -1.
     */
    public int compare(String oldVersion, String newVersion) {
        int comparisonResult = 0;

        // 2 marks that at least one of the versions is not a plain numeric version
        if (!isNumericVersion(oldVersion) || !isNumericVersion(newVersion)) {
            comparisonResult = 2;
        }

        if (comparisonResult == 2) {
            return comparisonResult;
        }

        // The revision is only parsed for validation; it does not affect the result
        if (newVersion != null && newVersion.indexOf("rev") > 0) {
            String revision = newVersion.substring(newVersion.indexOf("rev"), newVersion.length());
            String[] rev = revision.split("\\s+");

            if (rev.length == 2) {
                try {
                    Integer.parseInt(rev[1]);
                } catch (NumberFormatException e) {
                    Timber.e(e, "Failed getting revision");
                }
            }
        }

        newVersion = stripVersionSuffix(newVersion);
        oldVersion = stripVersionSuffix(oldVersion);

        String[] oldVersionNumbers = oldVersion.split("\\.");
        String[] newVersionNumbers = newVersion.split("\\.");

        int lastInd = 0;

        while (lastInd < oldVersionNumbers.length && lastInd < newVersionNumbers.length) {
            // Parts are matched as text with leading zeros ignored, so "02" and "2" match here.
            if (!oldVersionNumbers[lastInd].replaceFirst("^0+(?!$)", "").equals(newVersionNumbers[lastInd].replaceFirst("^0+(?!$)", ""))) {
                break;
            }
            lastInd++;
        }

        // Example: "1.2" against "1.2.1" matches both parts of the shorter string, so the result
        // is the sign of 3 minus 2, which is 1.
        if (lastInd >= oldVersionNumbers.length || lastInd >= newVersionNumbers.length) {
            // Longer version is newer if otherwise equal
            return Integer.signum(newVersionNumbers.length - oldVersionNumbers.length);
        }

        try {
            // Every part is all digits at this point, so only a part too large for an int throws,
            // and the method then returns 0.
            return Integer.signum(Integer.valueOf(newVersionNumbers[lastInd]).compareTo(Integer.valueOf(oldVersionNumbers[lastInd])));
        } catch (NumberFormatException e) {
            Timber.e(e, "VersionLoader error");
            return 0;
        }
    }

    /**
     * Cuts at the first hyphen, or otherwise just before "rev" and trims the rest. A marker at
     * index 0 is left in place, so such strings fail isNumericVersion. A null input comes back as
     * null.
     */
    public String stripVersionSuffix(String version) {
        if (version != null) {
            if (version.indexOf("-") > 0) {
                version = version.substring(0, version.indexOf("-"));
            } else if (version.indexOf("rev") > 0) {
                version = version.substring(0, version.indexOf("rev")).trim();
            }
        }
        return version;
    }

    public boolean isNumericVersion(String version) {
        boolean valid = false;

        if (version != null) {
            valid = true;

            version = stripVersionSuffix(version);

            if (TextUtils.isEmpty(version)) {
                valid = false;
            }

            // Accepts only digit groups joined by single dots, so "1..2", "1." and "v1.2" are
            // rejected.
            if (!version.matches("[0-9]+(\\.[0-9]+)*")) {
                valid = false;
            }
        }

        return valid;
    }
}
