package app.rx.mapping;

import java.util.concurrent.Callable;

public final class EmptyResultCallable implements Callable {
    public static final EmptyResultCallable INSTANCE = new EmptyResultCallable();

    @Override
    public final Object call() {
        // A new Object stands in for the value, so it is never null.
        return new Result<>(new Object(), null, 2);
    }
}
