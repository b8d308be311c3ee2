/*
 * Holds the views of a contact item for data binding. A subclass maps the inflated views and
 * passes in a container, two text views and two plain views. The constructor stores each one in a
 * public final field once ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBaseBinding extends ViewDataBinding {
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
   * The first three arguments initialise ViewDataBinding. The views are stored as given, so
   * subclasses and callers reach them as fields rather than by id lookup.
   */
  public ContactItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
