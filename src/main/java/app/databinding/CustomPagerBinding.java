/*
 * Data-binding base for a pager screen with a close button, a title text and a CustomViewPager. A
 * concrete subclass passes the views. The binding component, root and local field count go
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.tordatix.helium.chat.CustomViewPager;

public abstract class CustomPagerBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;
    public final TextView titleText;
    public final CustomViewPager viewPager;

    public CustomPagerBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatImageButton closeButton, TextView titleText,
                              CustomViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
