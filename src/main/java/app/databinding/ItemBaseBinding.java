/*
 * Abstract base that forwards the component, root and field count to ViewDataBinding and exposes
 * the tags view as root. The profile text and body text arguments are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public ItemBaseBinding(Object component, View root, int flagNone, ConstraintLayout tagsView,
            AppCompatTextView tvMyProfile, EmojiTextView bodyText) {
        super(component, root, flagNone);
        this.root = tagsView;
    }
}
