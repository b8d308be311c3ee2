package app.melralix.ui;

import com.tordatix.helium.datamodel.MelraLix;
import com.tordatix.helium.datamodel.MelraLixList;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class TagEnabledConsumer implements Consumer {

    public final TagPickerFragment fragment;


    public TagEnabledConsumer(final TagPickerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the save button enabled only when the chosen tag would change something.
     */
    @Override
    public void accept(Object o) {
        final TagPickerFragment this_ = fragment;
        final MelraLix t = (MelraLix) o;
        final TagPickerFragment.Companion companion = TagPickerFragment.Companion;

        Intrinsics.e(this_, "this$0");

        // Choosing None, or the key the person is already tagged with, counts as no change.
        final boolean selected = Intrinsics.areEqual(t, MelraLixList.INSTANCE.getNone()) ||
                Intrinsics.areEqual(t.getKey(), this_.taggedKey);

        // Save stays disabled until a different, real tag is picked.
        this_.getBinding().saveButton.setEnabled(!selected);

    }
}
