/*
 * Toggles a tag row's selection on click: the adapter's shared selected holder stores the chosen
 * row's text, the choice is posted on the EventBus, and the whole list is redrawn.
 */
package app.melralix.ui;

import java.util.Objects;

import android.view.View;

import app.api.events.EventBus;

import com.tordatix.helium.datamodel.MelraLix;
import com.tordatix.helium.datamodel.MelraLixList;
import kotlin.jvm.internal.Intrinsics;


public final class TagItemClickListener implements View.OnClickListener {
    public final TagListAdapter adapter;
    public final TagListAdapter.TagViewHolder holder;
    public final MelraLix melraLix;

    public TagItemClickListener(final TagListAdapter adapter,
                                final TagListAdapter.TagViewHolder holder,
                                final MelraLix melraLix) {
        this.adapter = adapter;
        this.holder = holder;
        this.melraLix = melraLix;
    }

    @Override
    public void onClick(final View view) {
        final TagListAdapter this_ = adapter;
        final TagListAdapter.TagViewHolder $holder = holder;
        final MelraLix $melraLix = melraLix;

        // Clicking the row whose text is already stored clears it to "" and posts the none tag;
        // any other row replaces the text and posts its own tag.
        if(Objects.equals(this_.getSelected().get(), $holder.getTagText().getText())) {
            this_.getSelected().set("");
            EventBus.instance.post(MelraLixList.INSTANCE.getNone());
        } else {
            this_.getSelected().set($holder.getTagText().getText().toString());
            EventBus.instance.post($melraLix);
        }
        // Every row is refreshed, since a click can change which row matches the stored text, not
        // only this one.
        this_.notifyDataSetChanged();
    }
}
