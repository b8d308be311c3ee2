package app.home.actions;

import android.util.Log;

public final class ProgressRefreshConsumer implements j.a.b0.e_2 {
    public final HomeFragment owner;

    @Override
    public final void d(Object o) {
        // Unboxing throws on a null emission, so only non-null Booleans may reach here.
        boolean inProgress = (Boolean) o;
        Log.d(owner.simpleName, "takeProgressRefreshMe() -> inProgress = " + inProgress);
        owner.getBinding().srlRefresh.setRefreshing(inProgress);
    }

    public ProgressRefreshConsumer(HomeFragment owner) {
        this.owner = owner;
    }
}
