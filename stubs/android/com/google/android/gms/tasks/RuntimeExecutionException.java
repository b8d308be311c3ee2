/*
 * Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (Google Play services
 * Tasks); not the real library. Thrown by Task.getResult() of a failed task.
 */
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
