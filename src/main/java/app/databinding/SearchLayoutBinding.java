/*
 * Holds a search screen rooted in a RelativeLayout. It keeps cancel and done buttons, a search
 * icon, four ConstraintLayout containers, a progress bar, title and subtitle texts and a
 * ViewPager, each stored once by the constructor. getRoot returns the root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class SearchLayoutBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final AppCompatButton cancelButton;
    public final ImageView searchIcon;
    public final AppCompatButton doneButton;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final ConstraintLayout thirdContainer;
    public final ConstraintLayout fourthContainer;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ViewPager viewPager;

    /**
     * Parameters run in layout order. The four containers share a type, and titleText and
     * subtitleText sit among other TextView parameters. A shifted argument therefore compiles and
     * puts a different view in a field: for example, passing the hint text in titleText's position
     * makes titleText point at it.
     */
    public SearchLayoutBinding(RelativeLayout rootView, AppCompatButton cancelButton,
                               ImageView searchIcon, AppCompatButton doneButton,
                               ConstraintLayout firstContainer, ConstraintLayout secondContainer,
                               ConstraintLayout thirdContainer, ConstraintLayout fourthContainer,
                               TabLayout tabLayout, LinearLayout footerContainer,
                               ProgressBar progressBar, TextView emptyText,
                               TextView titleText, TextView hintText,
                               TextView captionText, TextView subtitleText,
                               ViewPager viewPager) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.searchIcon = searchIcon;
        this.doneButton = doneButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
