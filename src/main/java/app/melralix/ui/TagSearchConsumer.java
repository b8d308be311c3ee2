/*
 * Turns the tag picker's selected text into a tag result: on each emission it finds the active tag
 * whose localized name equals that text, posts a TagPostEvent with the user id, and dismisses the
 * picker if visible.
 */
package app.melralix.ui;

import java.util.Objects;
import kotlin.UninitializedPropertyAccessException;

import app.api.events.EventBus;
import app.event.model.TagPostEvent;

import com.tordatix.helium.datamodel.MelraLix;
import com.tordatix.helium.datamodel.MelraLixList;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class TagSearchConsumer implements Consumer {
    public final TagPickerFragment fragment;

    public TagSearchConsumer(final TagPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        final TagPickerFragment this_ = fragment;
        final TagPickerFragment.Companion companion = TagPickerFragment.Companion;


        // A null or empty selection ends the call: nothing is posted and the picker stays open.
        if (!(this_.getSelectedTag().get() == null || this_.getSelectedTag().get().length() == 0)) {

            // Find the active tag whose display name matches the selected text
            int i = 0;
            MelraLix t_tag = null;
            for (MelraLix next : MelraLixList.INSTANCE.getActiveTag()) {
                if (Objects.equals(this_.getString(next.getName()), this_.getSelectedTag().get())) {
                    i = 1;
                    t_tag = next;
                    break;
                }
            }

            // No match falls back to the none tag, so an event is still posted.
            MelraLix tag = (i != 0 ? t_tag : MelraLixList.INSTANCE.getNone());

            final EventBus instance = EventBus.instance;
            // userId must be set before such an emission, or an
            // UninitializedPropertyAccessException is thrown.
            if (this_.userId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userId");
                throw null;
            }

            final String str = this_.userId;
            final boolean b = false;
            // The flag is true whenever the fragment already has a tagged key.
            instance.post(new TagPostEvent(str, tag, this_.getTaggedKey() != null ? true : b));
            // dismiss() is skipped when the fragment is not visible.
            if (this_.isVisible()) {
                this_.dismiss();
            }
        }
    }
}
