/*
 * Holds a ranking's position and value, enabled unless the three-argument constructor says
 * otherwise; a null isEnabled there throws on unboxing.
 */
package app.model.lockitem;

public class Ranking {
    public boolean enabled = true;
    public int position = -1;
    public int value;

    public Ranking(int position, int value) {
        this.position = position;
        this.value = value;
    }

    public Ranking(Boolean isEnabled, int position, int value) {
        this.enabled = isEnabled;
        this.position = position;
        this.value = value;
    }
}
