package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatix.helium.R;

import f.l.d_2;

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

	public DialogRecyclerBinding(d_2 bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private DialogRecyclerBinding(d_2 bindingComponent, View root, Object[] bindings) {
		// The superclass takes the views in a different order from their indices: cancel (4), save
		// (3), root (0), list (2), title (1).
		super(bindingComponent, root, 0, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3], (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (TextView) bindings[1]);
		// initialize all binding targets

		rootLayout.setTag(null);


		root.setTag(R.id.dataBinding, this);

		i();
	}

	/**
	 * There are no binding expressions to evaluate; clears the dirty flags.
	 */
	@Override
	public void c() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
 	}

	/**
	 * Marks all bindings as dirty and requests a rebind.
	 */
	@Override
	public void i() {
		synchronized(this) {
			this.dirtyFlags = 1;
		}
		n();
	}

	/**
	 * Returns whether bindings are still pending.
	 */
	@Override
	public boolean g() {
		synchronized (this) {
	        if (dirtyFlags != 0) {
	            return true;
	        }
	    }
	    return false;
	}

}
