/*
 * Click listener with a single shared static instance; its onClick ignores the view and does
 * nothing.
 */
package app.chat.group;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Swallows the click.
    }
}
