/*
 * Plain holder for a selectable option: its index, label and detail text, all set by the
 * constructor.
 */
package app.model.lockitem;

public class OptionItem {
    public String label;
    public String detail;
    public int index;

    public OptionItem(int index, String label, String detail) {
        this.index = index;
        this.label = label;
        this.detail = detail;
    }
}
