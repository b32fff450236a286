// Stand-in for Play services' com.google.android.gms.tasks.TaskCompletionSource: completes the Task it hands out.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final e.e.a.c.k.d0<TResult> task = new e.e.a.c.k.d0<>();

    public Task<TResult> getTask() { return task; }

    public void setResult(TResult result) { task.complete(result, null); }

    public void setException(Exception e) { task.complete(null, e); }
}
