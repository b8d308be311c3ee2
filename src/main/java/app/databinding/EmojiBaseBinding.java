/*
 * Abstract base for a binding with a title, an image, an emoji message and a ViewStub. It forwards
 * the component, root and field count to ViewDataBinding and keeps only the stub proxy, not the
 * three views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.vanniktech.emoji.EmojiTextView;

public abstract class EmojiBaseBinding extends ViewDataBinding {

    public static final int flagNone = 0;

    public final ViewStubProxy stub;

    public EmojiBaseBinding(Object component, View root, int flagNone, AppCompatTextView title, AppCompatImageView image, EmojiTextView message, ViewStubProxy viewStub) {
        super(component, root, flagNone);
        this.stub = viewStub;
    }
}
