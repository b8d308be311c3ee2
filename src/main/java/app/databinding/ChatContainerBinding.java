/*
 * Abstract data-binding base for a chat bubble made of a frame container, a clipping group view
 * and an image. Subclasses find those views and pass them up, and the base keeps the frame and
 * image as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public abstract class ChatContainerBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameContainer;
    public final ClipRectangleGroupView iconClip;
    public final ImageView image;

    public ChatContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer, ClipRectangleGroupView iconClip, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.iconClip = iconClip;
        this.image = image;
    }
}
