/*
 * Abstract base that forwards construction to ViewDataBinding and exposes the passed
 * ConstraintLayout as root. The vote label and vote text arguments are not stored, so subclasses
 * reach only the container.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;

public abstract class VoteBaseBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public VoteBaseBinding(Object component, View rootView, int flagNone,
            ConstraintLayout rootView2, AppCompatTextView voteLabel, EmojiTextView voteText) {
        super(component, rootView, flagNone);
        this.root = rootView2;
    }
}
