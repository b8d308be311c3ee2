/*
 * Abstract data-binding base that forwards its first three arguments to ViewDataBinding; the
 * button argument is accepted but not stored, so no field exposes it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS = 0;
  public ButtonBaseBinding(Object bindingComponent,  View aView, int localFieldCount,
      AppCompatButton button) {
    super(bindingComponent, aView, localFieldCount);
  }
}
