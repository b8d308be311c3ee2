/*
 * Stateless click listener whose shared static instance consumes clicks and performs no action.
 */
package app.chat.group;

import android.view.View;

public final class IgnoreClickListener implements View.OnClickListener {
    public static final IgnoreClickListener instance = new IgnoreClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Swallows the click.
    }
}
