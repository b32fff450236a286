package app.ui.lss;

import app.ui.base2.FragmentHost;

/**
 * Hands the tags that the host activity reads to the work shift screen while it is resumed.
 */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static void register(LssWorkShiftFragment fragment) {
        ((FragmentHost) fragment.getActivity()).addValueListener(fragment);
    }

    public static void unregister(LssWorkShiftFragment fragment) {
        ((FragmentHost) fragment.getActivity()).removeValueListener(fragment);
    }
}
