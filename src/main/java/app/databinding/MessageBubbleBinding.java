/*
 * Binds a message bubble layout that has one mapped view: mapBindings fills a two-slot array, slot
 * 1 (tvMsg) becomes messageText of MessageBaseBinding, and slot 0 is kept as the RelativeLayout
 * root. The constructor ends with invalidateAll, so hasPendingBindings is true until
 * executeBindings runs, and that method only resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class MessageBubbleBinding extends MessageBaseBinding {

  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  static {
    VIEW_ID_MAP.put(R.id.tvMsg, 1);
  }

  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1;

  public MessageBubbleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root));
  }

  /**
   * The public constructor maps the views first and hands the array in here, because the super
   * call must come first and needs slot 1.
   */
  private MessageBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
         (EmojiTextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's view tag used for mapping, then stores this binding on the root under
    // R.id.dataBinding so the binding can be found from the view.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  private static Object[] mapBindings(DataBindingComponent bindingComponent,
          View root) {
    return ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP);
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
}
