/*
 * Stand-in for the Task implementation inside Google Play services Tasks; not the real library.
 * Holds the outcome set through TaskCompletionSource and runs listeners once it is known.
 * Activity-scoped listeners run on the main thread and are skipped once their activity is
 * destroyed.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

final class CompletableTask<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
        }
        runWaiting();
        return true;
    }

    boolean trySetException(Exception error) {
        if (error == null) throw new NullPointerException("Exception must not be null");
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            exception = error;
        }
        runWaiting();
        return true;
    }

    private void runWaiting() {
        List<Runnable> toRun;
        synchronized (lock) {
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    private Task<TResult> whenComplete(final Executor executor, final Runnable callback) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                executor.execute(callback);
            }
        };
        synchronized (lock) {
            if (!complete) {
                waiting.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    /**
     * Unlike the library, which removes activity-scoped listeners when the activity stops, this
     * wrapper keeps them and skips the call only if the activity is destroyed by the time it runs,
     * so a stopped but living activity still gets the callback.
     */
    private static Runnable whileAlive(final Activity activity, final Runnable callback) {
        return new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed()) callback.run();
            }
        };
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    /**
     * The library's isSuccessful is also false for a cancelled task; this stub has no
     * cancellation, so it is true for any completion without an exception, including a null
     * result.
     */
    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    private Runnable completeCall(final OnCompleteListener<TResult> listener) {
        return new Runnable() {
            @Override
            public void run() {
                listener.onComplete(CompletableTask.this);
            }
        };
    }

    private Runnable successCall(final OnSuccessListener<? super TResult> listener) {
        return new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) listener.onSuccess(getResult());
            }
        };
    }

    private Runnable failureCall(final OnFailureListener listener) {
        return new Runnable() {
            @Override
            public void run() {
                Exception error = getException();
                if (error != null) listener.onFailure(error);
            }
        };
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, completeCall(listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return whenComplete(executor, completeCall(listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, whileAlive(activity, completeCall(listener)));
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, successCall(listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenComplete(executor, successCall(listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, whileAlive(activity, successCall(listener)));
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, failureCall(listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(executor, failureCall(listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, whileAlive(activity, failureCall(listener)));
    }
}
