/*
 * Keeps the lock callback for the lock search screen; the constructor stores only that callback.
 */
package app.ui.visit;

import app.bluetooth.ConfirmationListener;
import app.keychain.lock.LockSearchFragment;

public class LockListenerAdapter implements LockSearchFragment.LockSelectionListener {


    public final VisitPresenter2.LockCallback listener;

    public LockListenerAdapter(ConfirmationListener view, VisitPresenter2.LockCallback listener) {
        this.listener = listener;
    }

}
