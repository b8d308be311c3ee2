/*
 * Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks); not the real
 * library. A task is completed once by a TaskCompletionSource; every listener, added before or
 * after completion, is called once through its executor (the main thread unless one is given).
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Unlike the library's Task, this class has no isCanceled, addOnCanceledListener or continuation
 * methods such as continueWith and onSuccessTask, so callers can attach only the three listener
 * kinds below.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws RuntimeExecutionException if the task failed, IllegalStateException if it is not complete. */
    public abstract TResult getResult();

    /** The failure, or null while incomplete or when the task succeeded. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener);
}
