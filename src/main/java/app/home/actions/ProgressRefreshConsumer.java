/*
 * Copies each emitted in-progress flag onto the swipe-refresh spinner and logs it.
 */
package app.home.actions;

import android.util.Log;

public final class ProgressRefreshConsumer implements io.reactivex.functions.Consumer {
    public final MyAccountFragment owner;

    @Override
    public final void accept(Object o) {
        // Unboxing needs a non-null Boolean, and RxJava 2 streams never emit null.
        boolean inProgress = (Boolean) o;
        Log.d(owner.simpleName, "takeProgressRefreshMe() -> inProgress = " + inProgress);
        owner.getBinding().swipeRefreshLayout.setRefreshing(inProgress);
    }

    public ProgressRefreshConsumer(MyAccountFragment owner) {
        this.owner = owner;
    }
}
