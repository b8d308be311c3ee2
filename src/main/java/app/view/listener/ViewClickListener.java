package app.view.listener;

import android.view.View;

import app.databinding.ClipGroupItemBinding;

import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {
    public final ClickCallback callback;

    public ViewClickListener(ClickCallback callback, int sourcesIndex) {
        this.callback = callback;
    }

    /**
     * A click throws ClassCastException unless the callback is a ClipGroupItemBinding, and
     * NullPointerException if it is null.
     */
    @Override
    public void onClick(View v) {
        // Only checks that the callback is the expected binding; nothing else happens on click.
        Objects.requireNonNull((ClipGroupItemBinding) callback);
    }

    public interface ClickCallback {
    }
}
