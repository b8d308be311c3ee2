/*
 * Enables the tag picker's action button for each emitted MelraLix only when that tag is neither
 * the none tag nor the tag already keyed on the fragment.
 */
package app.melralix.ui;

import java.util.Objects;

import com.tordatix.helium.datamodel.MelraLix;
import com.tordatix.helium.datamodel.MelraLixList;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class TagEnabledConsumer implements Consumer {

    public final TagPickerFragment fragment;


    public TagEnabledConsumer(final TagPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final TagPickerFragment this_ = fragment;
        final MelraLix t = (MelraLix) o;
        final TagPickerFragment.Companion companion = TagPickerFragment.Companion;


        // Example: with tagged key "a", an emitted tag with key "a" gives selected true, so the
        // button is disabled.
        final boolean selected = Objects.equals(t, MelraLixList.INSTANCE.getNone()) ||
                Objects.equals(t.getKey(), this_.getTaggedKey());

        this_.getBinding().actionButton.setEnabled(!selected);

    }
}
