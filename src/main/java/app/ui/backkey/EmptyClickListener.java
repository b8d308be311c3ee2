/*
 * One shared stateless instance can be set on any view whose clicks should have no effect.
 */
package app.ui.backkey;

import android.view.View;

/**
 * Click listener that does nothing
 */
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(final View view) {
    }
}
