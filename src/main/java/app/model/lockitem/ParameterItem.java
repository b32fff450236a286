/*
 * Wraps a Parameter's id and text for a checkable list; checked starts false and is the only field
 * that can change.
 */
package app.model.lockitem;

import se.dravavia.utforarapp.data.models.Parameter;

public class ParameterItem {
    public final String id;
    public final String text;
    public boolean checked = false;

    public ParameterItem(Parameter parameter) {
        this.id = parameter.getId();
        this.text = parameter.getText();
    }
}
