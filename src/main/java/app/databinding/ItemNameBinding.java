package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;


public class ItemNameBinding extends ButtonBaseBinding  {
	public static final SparseIntArray sViewsWithIds= new SparseIntArray();
	static {
		// Index 0 of the bindings array is the root and index 1 is tv_name, so the array built
		// below has length 2.
		sViewsWithIds.put(R.id.tv_name, 1);
	}
	/**
	 * Starts at -1, all bits set, so g() reports pending work even before i() sets it to 1.
	 */
	public long dirtyFlags = -1L;
	public final RelativeLayout rootLayout;

	public ItemNameBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private ItemNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bindings[1] must be the AppCompatButton found for tv_name, or this cast throws.
		super(bindingComponent, root, 0, (AppCompatButton) bindings[1]);
		// initialize all binding targets
		this.rootLayout =  (RelativeLayout) bindings[0];

		rootLayout.setTag(null);


		root.setTag(R.id.dataBinding, this);

		invalidateAll();
	}

	/**
	 * There are no binding expressions to evaluate; clears the dirty flags.
	 */
	@Override
	public void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
 	}

	/**
	 * Marks all bindings as dirty and requests a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * Returns whether bindings are still pending.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
	        if (dirtyFlags != 0) {
	            return true;
	        }
	    }
	    return false;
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
