package app.home.nearby;

import java.util.Objects;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless Rx mapping function, shared through one instance, that turns an emitted list into its
 * element count.
 */
public final class ListSizeMapper implements Function {

    public static final ListSizeMapper INSTANCE = new ListSizeMapper();

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        // A null list throws here; an empty list maps to 0.
        Intrinsics.checkNotNullParameter(list, "it");
        return list.size();
    }
}
