/*
 * Abstract data-binding base that forwards its component, root and local field count to
 * ViewDataBinding and keeps one included BodyTextBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PrimaryBaseBinding extends ViewDataBinding  {

	public PrimaryBaseBinding(Object bindingComponent, View root, int localFieldCount
		 , BodyTextBinding includeBinding
	) {
		super(bindingComponent, root, localFieldCount);
		this.includeBinding = includeBinding;
	}

	/**
	 * Can be null, since a subclass passes null when the included view is not found.
	 */
	public final BodyTextBinding includeBinding;

}
