/*
 * Declares getter and setter pairs for a type string and from and to dates.
 */
package app.data.realm;

import java.util.Date;

public interface DateRange {
    String realmGet$Type();
    void realmSet$Type(String value);

    Date realmGet$From();
    void realmSet$From(Date value);

    Date realmGet$To();
    void realmSet$To(Date value);
}
