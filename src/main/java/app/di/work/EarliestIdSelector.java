/*
 * Reduces an emitted list of WorkInfo to the state of the entry whose UUID compares greatest,
 * keeping a running maximum over one pass.
 */
package app.di.work;

import androidx.work.WorkInfo;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public final class EarliestIdSelector implements Function {
    public static final EarliestIdSelector INSTANCE = new EarliestIdSelector();

    /* Picks the entry with the greatest id and returns its b_4 value. */
    @Override
    public Object apply(Object obj) {
        Object selected;
        List list = (List) obj;
        Objects.requireNonNull(list, "it");
        Iterator it = list.iterator();
        // An empty list leaves selected null, so the requireNonNull below throws
        // NullPointerException; the input must hold at least one entry.
        if (!it.hasNext()) {
            selected = null;
        } else {
            selected = it.next();
            if (it.hasNext()) {
                UUID uuid = ((WorkInfo) selected).getId();
                do {
                    Object next = it.next();
                    UUID nextUuid = ((WorkInfo) next).getId();
                    // Strict less-than keeps the first of equal ids. With ids A then B where A <
                    // B, B wins and its state is returned.
                    if (uuid.compareTo(nextUuid) < 0) {
                        selected = next;
                        uuid = nextUuid;
                    }
                } while (it.hasNext());
            }
        }
        Objects.requireNonNull(selected);
        return ((WorkInfo) selected).getState();
    }
}
