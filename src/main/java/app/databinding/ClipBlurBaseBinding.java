/*
 * Abstract base that keeps six views of a clip-and-blur layout in public fields. A subclass such
 * as ChatImageBinding fills them once through this constructor after it has mapped its views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;
import com.tordatix.helium.customviews.RealtimeBlurView;

public abstract class ClipBlurBaseBinding extends ViewDataBinding {

    @NonNull
    public final View bgView;

    @NonNull
    public final FrameLayout chatContainer;

    @NonNull
    public final ClipRectangleGroupView clipView;

    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores center as bgView, iconClipCircleView as clipView, ivBlurred as blurView, ivImage as
     * imageView and progress as rootLayout; big and small are accepted but not stored.
     */
    public ClipBlurBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView big,
                                  View center,
                                  FrameLayout chatContainer, ClipRectangleGroupView iconClipCircleView, RealtimeBlurView ivBlurred, ImageView ivImage, ConstraintLayout progress, ImageView small) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bgView = center;
        this.chatContainer = chatContainer;
        this.clipView = iconClipCircleView;
        this.blurView = ivBlurred;
        this.imageView = ivImage;
        this.rootLayout = progress;
    }
}
