/*
 * Folds the Boolean values of a map into a single flag with logical OR, for use as an RxJava
 * mapping step on a map of complaint states.
 */
package app.report;

import java.util.Iterator;
import java.util.Map;
import io.reactivex.functions.Function;

public final class AnyComplaintChecked implements Function {
    public static final AnyComplaintChecked INSTANCE = new AnyComplaintChecked();

    @Override
    public final Object apply(Object o) {
        Map map = (Map) o;
        // true when at least one complaint is checked
        Iterator iterator = map.values().iterator();
        // An empty map has no value to start the fold from, so it throws rather than returning
        // false.
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object result = iterator.next();
        while (iterator.hasNext()) {
            boolean checked = (Boolean) iterator.next();
            // Example: the values false, true, false give false || true = true, and then true ||
            // false = true.
            result = (Boolean) result || checked;
        }
        return (Boolean) result;
    }
}
