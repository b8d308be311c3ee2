package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.R;


public class IncludeLayoutBinding extends PrimaryBaseBinding  {
	public static final SparseIntArray sViewsWithIds= new SparseIntArray();
	static {
		// bindings[1] is the include_layout view. With the root at index 0, the array has length
		// 2.
		sViewsWithIds.put(R.id.include_layout, 1);
	}
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;

	public IncludeLayoutBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private IncludeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// BodyTextBinding.bind runs only when the included view was found; otherwise
		// includeBinding is null.
		super(bindingComponent, root, 0, bindings[1] != null ? BodyTextBinding.bind((View) bindings[1]) : null);
		// initialize all binding targets
		this.rootLayout =  (LinearLayout) bindings[0];

		// Clears the tag on the root layout only after the view has been taken from the bindings
		// array.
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
