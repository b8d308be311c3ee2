/*
 * Data-binding base for a contact-editing screen. It holds an input field, an avatar image, a save
 * button, a ClipRectangleGroupView and a clear button. Subclasses pass their views in parameter
 * order, and the first three arguments go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public abstract class EditContactBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;
    public final AppCompatEditText inputField;
    public final ImageView avatarImage;
    public final AppCompatButton saveButton;
    public final ClipRectangleGroupView clipGroup;
    public final AppCompatImageView clearButton;

    /**
     * cancelButton and clearButton are both AppCompatImageView. If they are swapped, the code
     * still compiles and the clearButton field points at the other view.
     */
    public EditContactBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatEditText inputField, AppCompatImageView cancelButton,
                              ImageView avatarImage, AppCompatButton saveButton, ClipRectangleGroupView clipGroup,
                              AppCompatImageView clearButton, ConstraintLayout headerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.avatarImage = avatarImage;
        this.saveButton = saveButton;
        this.clipGroup = clipGroup;
        this.clearButton = clearButton;
    }
}
