/*
 * Renders the user's tags into the tags placeholder container from a profile emission. A non-empty
 * tag list is shown fully opaque with initial dragging switched off. A null profile, a null list
 * or an empty list instead shows three fixed sample tags.
 */
package app.editprofile;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.mytags.TagContainerLayout;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.MyTag;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class TagsConsumer implements Consumer {
    public final EditMyProfileFragment2 owner;

    public TagsConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        Me me = (Me) p1;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        List<MyTag> tags;
        if (me == null) {
            tags = null;
        } else {
            tags = me.getMytags();
        }
        // Shared as the last constructor argument of each sample tag.
        Integer zero = 0;
        if (tags != null && !tags.isEmpty()) {
            owner.getBinding().etMyTagsPlaceholder.setTagAlpha(1.0F);
            owner.getBinding().etMyTagsPlaceholder.setTags(tags, false);
            // Set only in this branch; the sample branch leaves the drag setting as it was.
            owner.getBinding().etMyTagsPlaceholder.setInitialDragEnable(false);
        } else {
            // Without own tags, faded sample tags are shown
            owner.getBinding().etMyTagsPlaceholder.setTagAlpha(0.2F);
            TagContainerLayout tagContainer = owner.getBinding().etMyTagsPlaceholder;
            MyTag[] sampleTags = new MyTag[3];
            sampleTags[0] = new MyTag("", owner.getString(R.string.my_tags_beachlife), "#2C92FF", "#FFFFFF", zero);
            sampleTags[1] = new MyTag("", owner.getString(R.string.my_tags_vegetarian), "#A2F200", "#000000", zero);
            sampleTags[2] = new MyTag("", owner.getString(R.string.my_tags_nightout), "#000000", "#FFFFFF", zero);
            // Arrays.asList returns a fixed-size list, so copying it into an ArrayList hands
            // setTags a resizable one.
            tagContainer.setTags(new ArrayList<>(Arrays.asList(sampleTags)), false);
        }
    }
}
