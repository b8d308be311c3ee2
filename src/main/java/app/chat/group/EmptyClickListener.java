/*
 * Do-nothing click listener; its one shared static instance can be set on any view whose clicks
 * should be consumed without effect.
 */
package app.chat.group;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Swallows the click.
    }
}
