/*
 * RxJava consumer for the group list. An empty list shows the empty view and hides the list.
 * Otherwise it shows the list and installs a fresh GroupListAdapter built from a click callback,
 * the list, the places client and the preference store. A non-empty list needs placesClient to
 * have been set first.
 */
package app.chat.group;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;
import java.util.Objects;

import app.prefs.store.PreferenceStore;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.UninitializedPropertyAccessException;

public final class PlacesListObserver implements Consumer {
    public final GroupsListFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsListFragment groupsListFragment = this.fragment;
        List list = (List) object;
        Objects.requireNonNull(groupsListFragment);
        // The empty case returns before placesClient is read, so an empty list never hits the
        // uninitialized-property error below.
        if (list.isEmpty()) {
            groupsListFragment.getBinding().emptyView.setVisibility(0);
            groupsListFragment.getBinding().rvGroupList.setVisibility(8);
            return;
        }
        groupsListFragment.getBinding().rvGroupList.setVisibility(0);
        groupsListFragment.getBinding().emptyView.setVisibility(8);
        RecyclerView recyclerView = groupsListFragment.getBinding().rvGroupList;
        OnGroupUpdated clickCallback = new OnGroupUpdated(groupsListFragment);
        PlacesClient placesClient = groupsListFragment.placesClient;
        if (placesClient != null) {
            PreferenceStore contextAdapter = groupsListFragment.getPreferences();
            // A new adapter replaces the previous one on every non-empty emission instead of
            // updating it.
            recyclerView.setAdapter(new GroupListAdapter(clickCallback, list, placesClient, contextAdapter));
            return;
        }
        // Throws UninitializedPropertyAccessException naming placesClient when it was never
        // assigned.
        Intrinsics.throwUninitializedPropertyAccessException("placesClient");
        throw null;
    }

    public PlacesListObserver(GroupsListFragment fragment) {
        this.fragment = fragment;
    }
}
