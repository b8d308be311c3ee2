/*
 * Binds the photo-like prompt dialog. The view-based constructor maps seven ids into slots 1 to 7
 * of an eight-slot array, casts them to their widget types and passes them to the
 * EditContactBinding base, and it keeps slot 0 as a ConstraintLayout root. The static bind and
 * inflate methods get the binding through DataBindingUtil by layout id instead of calling the
 * constructor. As in the other bindings here, the rebind cycle only sets dirtyFlags to 1 and
 * clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public class PhotoLikeBinding extends EditContactBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.btn_close, 1);
    VIEW_ID_MAP.put(R.id.rl, 2);
    VIEW_ID_MAP.put(R.id.acivLikeIcon, 3);
    VIEW_ID_MAP.put(R.id.containerImageView, 4);
    VIEW_ID_MAP.put(R.id.imageView, 5);
    VIEW_ID_MAP.put(R.id.acetPhotoLikeMessage, 6);
    VIEW_ID_MAP.put(R.id.btnLikePhoto, 7);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public PhotoLikeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  private PhotoLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parameter order of EditContactBinding, not the slots: slot 6
    // (acetPhotoLikeMessage) comes first and slot 2 (rl) comes last.
    super(bindingComponent, root, 0,
         (AppCompatEditText) bindings[6],
         (AppCompatImageView) bindings[3],
         (ImageView) bindings[1],
         (AppCompatButton) bindings[7],
         (ClipRectangleGroupView) bindings[4],
         (AppCompatImageView) bindings[5],
         (ConstraintLayout) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  private static Object[] mapBindings(DataBindingComponent bindingComponent,
          View root) {
    // Eight slots: the root at 0 and the seven ids above.
    return ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP);
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so there is nothing to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so no change needs a rebind.
    return false;
  }

  /**
   * Binds an inflated dialog_photo_like_prompt through DataBindingUtil's mapper, which checks the root's
   * layout/dialog_photo_like_prompt_0 tag.
   */
  public static PhotoLikeBinding bind(View view) {
    // The cast needs the mapper to return this class for that layout id; any other binding type
    // throws ClassCastException.
    return (PhotoLikeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_photo_like_prompt);
  }

  /**
   * Inflates dialog_photo_like_prompt and adds it to parent when attachToParent is true; otherwise
   * parent only supplies layout params. It returns the binding the mapper creates, with the type
   * inferred from the declared result.
   */
  public static PhotoLikeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_photo_like_prompt, parent, attachToParent);
  }
}
