// Stand-in for androidx.work.WorkManager: runs each enqueued worker once its initial delay has passed on the device's
// clock, on a background thread; cancelling by tag drops the pending ones and stops the running ones.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Job> jobs = new ArrayList<>();

    private static final class Job {
        final WorkRequest request;
        ScheduledFuture<?> future;
        ListenableWorker worker;

        Job(WorkRequest request) {
            this.request = request;
        }
    }

    WorkManager(Context context) {
        this.context = context;
    }

    public static synchronized WorkManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new WorkManager(context.getApplicationContext());
        }
        return instance;
    }

    public void enqueue(WorkRequest request) {
        Job job = new Job(request);
        synchronized (jobs) {
            jobs.add(job);
        }
        // The initial delay passes on the device's clock (Android's job scheduler); the work runs on a background thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            synchronized (jobs) {
                if (jobs.contains(job)) {
                    job.future = executor.schedule(() -> run(job), 0, TimeUnit.MILLISECONDS);
                }
            }
        }, request.initialDelayMillis);
    }

    private void run(Job job) {
        WorkRequest request = job.request;
        try {
            // Work belongs to the application that enqueued it: a process has one, and a later one (under
            // Robolectric, each test's fresh install) starts with none of the last one's work.
            if (context != Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)) {
                return;
            }
            ListenableWorker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(request.getId(), request.inputData, request.getTags()));
            synchronized (jobs) {
                if (!jobs.contains(job)) {
                    return;
                }
                job.worker = worker;
            }
            if (worker instanceof Worker) {
                ListenableWorker.Result result = ((Worker) worker).doWork();
                Log.i("WorkManager", "Worker result " + result.getClass().getSimpleName() + " for " + request.getId());
            }
        } catch (ReflectiveOperationException e) {
            Log.e("WorkManager", "Could not create Worker " + request.workerClass.getName(), e);
        } finally {
            synchronized (jobs) {
                jobs.remove(job);
            }
        }
    }

    public void cancelAllWorkByTag(String tag) {
        synchronized (jobs) {
            for (Iterator<Job> it = jobs.iterator(); it.hasNext(); ) {
                Job job = it.next();
                if (job.request.getTags().contains(tag)) {
                    it.remove();
                    if (job.future != null) {
                        job.future.cancel(false);
                    }
                    if (job.worker != null) {
                        job.worker.stop();
                    }
                }
            }
        }
    }
}
