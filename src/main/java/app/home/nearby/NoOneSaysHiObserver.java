package app.home.nearby;

import android.util.Log;
import android.view.View;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;

/**
 * Rx consumer for the empty hi-people state: it clears the adapter, hides the list and shows the
 * buttons layout, ignoring the emitted value.
 */
public final class NoOneSaysHiObserver implements Consumer<Object> {

    public final HiPeopleFragment fragment;

    public NoOneSaysHiObserver(HiPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object ignored) {
        Log.d(fragment.simpleName, "takeNoOneSaysHiAtTheMoment()");
        // The adapter is emptied first, so no old rows remain if the list becomes visible again.
        fragment.getAdapter().updateItems(CollectionsKt.emptyList());
        fragment.getBinding().listView.setVisibility(View.GONE);
        fragment.getBinding().buttonsLayout.setVisibility(View.VISIBLE);
    }
}
