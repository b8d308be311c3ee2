/*
 * Abstract base that keeps four toolbar views in public fields under new names, set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarButtonsBaseBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final AppCompatImageView iconView;

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    /**
     * butOpenConversation becomes primaryButton, ibnClose becomes closeButton, butCancel becomes
     * secondaryButton and iconPreviewImg becomes iconView. The two MaterialButton arguments share
     * a type, so swapping them compiles and swaps the fields.
     */
    public ToolbarButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        MaterialButton butOpenConversation, ImageButton ibnClose,
                                        MaterialButton butCancel, AppCompatImageView iconPreviewImg) {
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryButton = butOpenConversation;
        this.closeButton = ibnClose;
        this.secondaryButton = butCancel;
        this.iconView = iconPreviewImg;
    }
}
