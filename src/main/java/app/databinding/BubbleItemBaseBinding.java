/*
 * Holds the views of a bubble-style item for data binding. A subclass maps the inflated views and
 * passes in a container, two text views and two plain views. The constructor stores each one in a
 * public final field after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BubbleItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final View bubbleOne;

  @NonNull
  public final View bubbleTwo;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments are stored as
   * given, so callers read them as fields instead of looking them up by id.
   */
  public BubbleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView bodyText,
      View bubbleOne, View bubbleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.bubbleOne = bubbleOne;
    this.bubbleTwo = bubbleTwo;
  }
}
