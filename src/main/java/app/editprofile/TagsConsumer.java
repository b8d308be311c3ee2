package app.editprofile;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.mytags.TagContainerLayout;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.MyTag;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.List;

/**
 * Shows the user's own tags at full opacity, or three faded sample tags when there are none.
 */
public final class TagsConsumer implements Consumer {
    public final EditMyProfileFragment2 owner;

    public TagsConsumer(EditMyProfileFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment2 owner = this.owner;
        Me me = (Me) p1;
        KProperty<Object>[] delegatedProperties = EditMyProfileFragment2.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        List<MyTag> tags;
        // A null Me and an empty tag list both lead to the sample tags.
        if (me == null) {
            tags = null;
        } else {
            tags = me.getMytags();
        }
        // The same boxed zero is passed as the last argument of all three sample tags.
        Integer zero = 0;
        if (tags != null && !tags.isEmpty()) {
            owner.binding().tagContainer.setTagAlpha(1.0F);
            owner.binding().tagContainer.setTags(tags, false);
            // Own tags are set with dragging turned off at first.
            owner.binding().tagContainer.setInitialDragEnable(false);
        } else {
            // Without own tags, faded sample tags are shown
            owner.binding().tagContainer.setTagAlpha(0.2F);
            TagContainerLayout tagContainer = owner.binding().tagContainer;
            MyTag[] sampleTags = new MyTag[3];
            // Each sample has an empty first field, a localized label and two colour strings.
            sampleTags[0] = new MyTag("", owner.getString(R.string.my_tags_beachlife), "#2C92FF", "#FFFFFF", zero);
            sampleTags[1] = new MyTag("", owner.getString(R.string.my_tags_vegetarian), "#A2F200", "#000000", zero);
            sampleTags[2] = new MyTag("", owner.getString(R.string.my_tags_nightout), "#000000", "#FFFFFF", zero);
            tagContainer.setTags(m.n.e_2.y(m.n.e_2.s(sampleTags)), false);
        }
    }
}
