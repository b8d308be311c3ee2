package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.helium.R;


public class DialogRecyclerBinding extends BaseListBinding  {
	public static final SparseIntArray sViewsWithIds= new SparseIntArray();
	/**
	 * Starts at -1, so g() stays true until c() clears it.
	 */
	public long dirtyFlags = -1L;
	static {
		// Index 0 of the bindings array is the root layout, so these four ids give it a length of
		// 5.
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.rv_dialog, 2);
		sViewsWithIds.put(R.id.btn_save, 3);
		sViewsWithIds.put(R.id.btn_cancle, 4);
	}

	public DialogRecyclerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private DialogRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The superclass takes the views in a different order from their indices: cancel (4), save
		// (3), root (0), list (2), title (1).
		super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
		// initialize all binding targets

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

	/**
	 * Binds an inflated dialog_picker through DataBindingUtil's mapper, which checks the root's
	 * layout/dialog_picker_0 tag.
	 */
	public static DialogRecyclerBinding bind(View view) {
		return (DialogRecyclerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_picker);
	}

	public static DialogRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return DataBindingUtil.inflate(inflater, R.layout.dialog_picker, parent, attachToParent);
	}
}
