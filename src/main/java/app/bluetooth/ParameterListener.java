/*
 * Callback that receives the Parameter passed to onParameterSelected.
 */
package app.bluetooth;

import se.dravavia.utforarapp.data.models.Parameter;

public interface ParameterListener {
    void onParameterSelected(Parameter parameter);
}
