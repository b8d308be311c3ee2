/*
 * Data-binding holder for a message row. R.id.tvMsg is mapped to slot 1 and passed to
 * MessageBaseBinding2 as messageText, while slot 0, the root, is kept as a RelativeLayout. With no
 * variables or observed fields, the dirty flag only records that a binding pass is due. The
 * constructor sets it through invalidateAll, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiTextView;

public class MessageItemBinding2 extends MessageBaseBinding2 {
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final RelativeLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMsg, 1);
  }

  public MessageItemBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
    // The value 2 is the slot count: slot 0 for the root and slot 1 for tvMsg.
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
  }

  private MessageItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (EmojiTextView) bindings[1]
    );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Example: right after construction the flag is 1, so this returns true. After
      // executeBindings it is 0 and the method returns false.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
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
