// Adapter for io.reactivex.Scheduler under its R8-shortened name g.a.t: hands every call on to the real scheduler.
package g.a;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public class t extends Scheduler {
    public final Scheduler scheduler;

    public t(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override public Worker createWorker() { return scheduler.createWorker(); }
    @Override public long now(TimeUnit unit) { return scheduler.now(unit); }
    @Override public void start() { scheduler.start(); }
    @Override public void shutdown() { scheduler.shutdown(); }
    @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) { return scheduler.scheduleDirect(run, delay, unit); }
    @Override public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        return scheduler.schedulePeriodicallyDirect(run, initialDelay, period, unit);
    }
}
