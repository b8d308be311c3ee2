/*
 * Abstract base that forwards construction to ViewDataBinding and keeps the emoji-capable message
 * text view for subclasses and callers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;

public abstract class MessageBaseBinding3 extends ViewDataBinding {

    public final EmojiTextView message;

    public MessageBaseBinding3(@NonNull Object component, @NonNull View root, int flagNone,
            EmojiTextView tvMsg) {
        super(component, root, flagNone);
        this.message = tvMsg;
    }
}
