/*
 * Gives typed access to a paging screen: a ViewPager, three panel layouts, login and signup
 * buttons, a logo, a progress container with a bar, and a status text. All of them sit inside a
 * RelativeLayout root, which getRoot returns.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

    private final RelativeLayout rootView;

    /**
     * This field is set from the button argument, while signupButton comes from actvLogin; rely on
     * these assignments rather than on the parameter names.
     */
    @NonNull
    public final AppCompatButton loginButton;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final AppCompatButton signupButton;
    @NonNull
    public final ConstraintLayout panelOne;
    @NonNull
    public final ConstraintLayout panelTwo;
    @NonNull
    public final ConstraintLayout panelThree;

    @NonNull
    public final LinearLayout progressContainer;

    /**
     * This field is backed by the tvWelcomeText argument, not by textView or toolbarText.
     */
    @NonNull
    public final TextView statusText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Storing renames several views: onBoardingOne and the two tutorial layouts become panelOne to
     * panelThree, and tvWelcomeText becomes statusText. progressTabLayout, textView and
     * toolbarText are not stored.
     */
    public TabPagerBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button,
                            @NonNull ImageView imageView, @NonNull AppCompatButton actvLogin,
                            @NonNull ConstraintLayout onBoardingOne,
                            @NonNull ConstraintLayout layoutTutorialTwo,
                            @NonNull ConstraintLayout layoutTutorialThree,
                            @NonNull TabLayout progressTabLayout, @NonNull LinearLayout progressContainer,
                            @NonNull ProgressBar progressBar, @NonNull TextView textView,
                            @NonNull TextView toolbarText, @NonNull TextView tvWelcomeText,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.loginButton = button;
        this.logo = imageView;
        this.signupButton = actvLogin;
        this.panelOne = onBoardingOne;
        this.panelTwo = layoutTutorialTwo;
        this.panelThree = layoutTutorialThree;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.statusText = tvWelcomeText;
        this.viewPager = viewPager;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
