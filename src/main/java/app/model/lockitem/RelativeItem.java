/*
 * Copies a relative's name, description and phone numbers for display. Phone and mobile are added
 * in that order, then nulls and empty strings are dropped, so the list holds zero, one or two
 * numbers.
 */
package app.model.lockitem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.dravavia.utforarapp.data.models.Relative;

public class RelativeItem {
    public final String name;
    public final String description;
    public final List<String> phoneNumbers;

    public RelativeItem(Relative relative) {
        this.name = relative.getName();
        this.description = relative.getDesc();
        this.phoneNumbers = new ArrayList<>();
        this.phoneNumbers.add(relative.getPhone());
        this.phoneNumbers.add(relative.getMobile());
        this.phoneNumbers.removeAll(Arrays.asList(null, ""));
    }
}
