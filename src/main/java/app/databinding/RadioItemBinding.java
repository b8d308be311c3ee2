/*
 * Abstract data-binding base that keeps one radio button after passing the binding component, root
 * view and local field count to ViewDataBinding; DEFAULT_FLAGS is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioItemBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  public final RadioButton radioButton;

  public RadioItemBinding(Object bindingComponent,  View aView, int localFieldCount,
      RadioButton radioButton) {
    super(bindingComponent, aView, localFieldCount);
    this.radioButton = radioButton;
  }
}
