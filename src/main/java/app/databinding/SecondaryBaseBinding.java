/*
 * Abstract data-binding base that forwards its component, root and local field count to
 * ViewDataBinding and keeps one included GifLogoBaseBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SecondaryBaseBinding extends ViewDataBinding  {

	public SecondaryBaseBinding(Object bindingComponent, View root, int localFieldCount
		 , GifLogoBaseBinding includeBinding
	) {
		super(bindingComponent, root, localFieldCount);
		this.includeBinding = includeBinding;
	}

	/**
	 * Set once from the constructor argument and never reassigned.
	 */
	public final GifLogoBaseBinding includeBinding;

}
