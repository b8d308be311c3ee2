/*
 * Abstract data-binding base for a contact row that stores the row's layout, clip group, two
 * images and title, after handing the binding component, root view and local field count to
 * ViewDataBinding. A subclass such as ListRowBinding finds these views and supplies them in this
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.contact.utils.ClipRectangleGroupView;

public abstract class ContactItemBinding2 extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final ClipRectangleGroupView clipGroup;

  public final ImageView startImage;

  public final ImageView endImage;

  public final AppCompatTextView titleText;

  public ContactItemBinding2(Object bindingComponent,  View aView, int localFieldCount,
      ConstraintLayout rootLayout, ClipRectangleGroupView clipGroup, ImageView startImage,
      ImageView endImage, AppCompatTextView titleText) {
    super(bindingComponent, aView, localFieldCount);
    this.rootLayout = rootLayout;
    this.clipGroup = clipGroup;
    this.startImage = startImage;
    this.endImage = endImage;
    this.titleText = titleText;
  }
}
