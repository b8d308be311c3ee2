/*
 * Reacts to each new Me value on the tags screen. It logs the tag list, loads it into the
 * fragment's tags container while keeping the container's current drag setting, then shows either
 * the tags container or the empty-state view, never both.
 */
package app.editprofile.mytags;

import android.util.Log;
import android.view.View;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.MyTag;
import com.tordatix.helium.editprofile.mytags.MyTagsFragment;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MyTagsObserver implements Consumer<Me> {

    public MyTagsObserver(
        MyTagsFragment fragment
    ) {
        this.fragment = fragment;
    }

    public final MyTagsFragment fragment;

    @Override
    public final void accept(Me me) {
        final MyTagsFragment viewObj = this.fragment;
        final Me meObj = me;

        Intrinsics.checkNotNullParameter(viewObj, "this$0");
        Log.d(viewObj.getSimpleName(), ("me changes => " + meObj.getMytags()));
        // Passing getDragEnable back in keeps the drag mode the container already had when its tag
        // list is replaced.
        viewObj.getBinding().tagsContainer.setTags(me.getMytags(), viewObj.getBinding().tagsContainer.getDragEnable());
        boolean showEmptyState = false;
        List<MyTag> tags = me.getMytags();

        // Only a non-null, empty list shows the empty state; a null list goes to the else branch
        // and keeps the tags container visible.
        if ((tags != null) && tags.isEmpty()) {
            showEmptyState = true;
        }

        if (showEmptyState) {
            viewObj.getBinding().tagsContainer.setVisibility(View.GONE);
            viewObj.getBinding().emptyState.setVisibility(View.VISIBLE);
        } else {
            viewObj.getBinding().tagsContainer.setVisibility(View.VISIBLE);
            viewObj.getBinding().emptyState.setVisibility(View.GONE);
        }
    }
}
