/*
 * Abstract data-binding base that keeps typed references to two buttons, a constraint layout, a
 * list and a count label, after handing the binding component, root view and local field count to
 * ViewDataBinding. A subclass finds these views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListBinding extends ViewDataBinding {

  /**
   * Zero; nothing in this class reads it.
   */
  public static final int DEFAULT_FLAGS = 0;
  public final AppCompatButton firstButton;

  public final AppCompatButton secondButton;

  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TextView countText;

  public BaseListBinding(Object bindingComponent,  View aView, int localFieldCount,
      AppCompatButton firstButton, AppCompatButton secondButton, ConstraintLayout rootLayout,
      RecyclerView recyclerView, TextView countText) {
    super(bindingComponent, aView, localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.countText = countText;
  }
}
