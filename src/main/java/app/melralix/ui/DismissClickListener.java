/*
 * Closes the tag picker when a view is clicked: the listener holds the TagPickerFragment it was
 * built with and calls its dismiss() on every click.
 */
package app.melralix.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


public final class DismissClickListener implements View.OnClickListener {

    /**
     * The fragment to dismiss, fixed at construction.
     */
    public final TagPickerFragment fragment;

    public DismissClickListener(final TagPickerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored; any click dismisses the owning fragment.
     */
    @Override
    public void onClick(final View view) {
        final TagPickerFragment this_ = fragment;
        final TagPickerFragment.Companion companion = TagPickerFragment.Companion;
        this_.dismiss();
    }
}
