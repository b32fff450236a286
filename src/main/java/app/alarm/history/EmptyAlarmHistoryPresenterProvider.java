/*
 * Its single static instance serves every caller, yet get() returns a new no-op presenter each
 * time.
 */
package app.alarm.history;

import dagger.internal.Factory;

public final class EmptyAlarmHistoryPresenterProvider implements Factory {
    public static final EmptyAlarmHistoryPresenterProvider instance = new EmptyAlarmHistoryPresenterProvider();

    @Override
    public Object get() {
        return new EmptyAlarmHistoryPresenter();
    }
}
