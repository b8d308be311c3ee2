/*
 * Shared callable that returns a successful Result with a newly created plain Object as its value
 * and no error.
 */
package app.rx.mapping;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable<Result<Object>> {
    public static final EmptyResultCallable INSTANCE = new EmptyResultCallable();

    @Override
    public final Result<Object> call() {
        return new Result<>(new Object(), null);
    }
}
