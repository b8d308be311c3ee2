/*
 * Abstract data-binding base for a layout with a text view inside a frame container. Subclasses
 * find the views and pass them up, and the base keeps the text view and the frame as public
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public abstract class TextFrameBaseBinding extends ViewDataBinding {

    // views
    public final TextView textView;
    public final FrameLayout frameContainer;

    public TextFrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, FrameLayout frameContainer, ClipRectangleGroupView iconButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.frameContainer = frameContainer;
    }
}
