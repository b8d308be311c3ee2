/*
 * Data-binding base for an item showing one EmojiTextView body. Subclasses pass the binding
 * component, root and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;

public abstract class TextItemBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;
    public final EmojiTextView bodyText;

    public TextItemBinding(Object bindingComponent, View root, int localFieldCount,
                           EmojiTextView bodyText) {
        super(bindingComponent, root, localFieldCount);
        this.bodyText = bodyText;
    }
}
