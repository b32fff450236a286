/*
 * Handles taps from the lock list rows. When the fragment has a selection listener, both taps pass
 * the row's lock to it and dismiss the fragment. Otherwise the lock icon asks the presenter to
 * lock (removeLink) and the unlock icon asks it to unlock (openLink).
 */
package app.keychain.lock;

import app.model.lockitem.PersonLock;
import app.ui.visit.LockListenerAdapter;

public class LockActionHandler implements LockListAdapter.LockClickListener {

    public final LockSearchFragment fragment;

    public LockActionHandler(LockSearchFragment fragment) {
        this.fragment = fragment;
    }

    public void onLockClicked(PersonLock personLock) {
        if (fragment.listener2 != null) {
            ((LockListenerAdapter) fragment.listener2).listener.onLockSelected(personLock.lock);
            fragment.dismiss();
        } else {
            fragment.presenter.removeLink(personLock);
        }
    }

    public void onUnlockClicked(PersonLock personLock) {
        if (fragment.listener2 != null) {
            ((LockListenerAdapter) fragment.listener2).listener.onLockSelected(personLock.lock);
            fragment.dismiss();
        } else {
            fragment.presenter.openLink(personLock);
        }
    }
}
