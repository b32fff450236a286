/*
 * Builds a fresh LockController on every get() call from the activity and lock manager returned by
 * the two held objects; the factory keeps no controller of its own.
 */
package app.domain.lock;

import f.a.b_2;

import h.a.a;

import app.data.repository.LockManager;
import app.ui.base.BaseActivity;

public final class LockControllerFactory implements b_2 {
    public final a<BaseActivity> activityProvider;
    public final a<LockManager> lockServiceProvider;

    public LockControllerFactory(a<BaseActivity> activityProvider, a<LockManager> lockServiceProvider) {
        this.activityProvider = activityProvider;
        this.lockServiceProvider = lockServiceProvider;
    }

    @Override
    public Object get() {
        return new LockController(activityProvider.get(), lockServiceProvider.get());
    }
}
