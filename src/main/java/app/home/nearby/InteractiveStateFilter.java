/*
 * Filters a list of People.Hi into a new list that keeps only those whose interaction state is
 * HI_UNREAD or HI_READ. Input order is kept and the input list is not changed.
 */
package app.home.nearby;

import java.util.Objects;

import com.tordatix.helium.datamodel.People;
import com.tordatix.helium.datamodel.PeopleInteractiveState;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class InteractiveStateFilter implements Function {

    public static final InteractiveStateFilter INSTANCE = new InteractiveStateFilter();

    @Override
    public final Object apply(Object t) {
        List peopleList = (List) t;
        Objects.requireNonNull(peopleList, "peopleList");
        ArrayList arrayList = new ArrayList();
        for (Object next : peopleList) {
            // Each element is cast to People.Hi, so any other type in the list throws
            // ClassCastException.
            Integer interactiveState = ((People.Hi) next).getInteractionState();
            // A null state counts as HI_UNREAD, so people with no recorded interaction are kept.
            int code = interactiveState == null ? PeopleInteractiveState.HI_UNREAD.getCode() : interactiveState.intValue();
            if (java.util.Arrays.asList(new Integer[]{Integer.valueOf(PeopleInteractiveState.HI_UNREAD.getCode()), Integer.valueOf(PeopleInteractiveState.HI_READ.getCode())}).contains(Integer.valueOf(code))) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
