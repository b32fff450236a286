package app.alarm.view;

/**
 * setPinLength sets the length of the pin as an int, and clearPin resets the pin state.
 */
public interface PinView extends BaseView
{
    /**
     * Show error message
     * @param error the error message
     */
    void showPinError(String error);

    /**
     * Set the length of the pin button view
     * @param length the length of the pin
     */
    void setPinLength(int length);


    /**
     * Clear pin view state
     */
    void clearPin();

}
