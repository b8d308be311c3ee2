/*
 * Holds an age-range filter screen's views for view binding. The constructor receives the root
 * coordinator and child views by position and keeps seven of them as public fields, and getRoot
 * returns that coordinator.
 */
package app.databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tordatix.helium.customviews.SeekingAgeRangeBar;

public final class AgeRangeFilterBinding implements ViewBinding {
  public final CoordinatorLayout root;
  public final AppCompatTextView minAgeText;
  public final AppCompatTextView maxAgeText;

  public final AppCompatButton applyButton;

  public final SeekingAgeRangeBar ageRangeBar;
  public final AppCompatSeekBar filterSeekBar;
  public final AppCompatTextView resultText;

  /**
   * Arguments are matched by position, not by name: main and chat become the min and max age
   * labels, heartbeatSpeed the apply button, seekingAgeRangeBar the range bar, stepSeekBar the
   * filter seek bar and chosenAge the result text.
   */
  public AgeRangeFilterBinding(
          final CoordinatorLayout rootView, final AppCompatTextView main,
          final AppCompatTextView chat, final AppCompatTextView simple_image_display_window,
          final AppBarLayout appBarLayout, final AppCompatButton heartbeatSpeed,
          final SeekingAgeRangeBar seekingAgeRangeBar, final AppCompatSeekBar stepSeekBar,
          final Toolbar display_window_toolbar,
          final AppCompatTextView chosenAge)

  {
    this.root = rootView;
    this.minAgeText = main;
    this.maxAgeText = chat;
    this.applyButton = heartbeatSpeed;
    this.ageRangeBar = seekingAgeRangeBar;
    this.filterSeekBar = stepSeekBar;
    this.resultText = chosenAge;
  }

  @Override
  public CoordinatorLayout getRoot() {
    // Returns the coordinator passed in as rootView.
    return root;
  }
}
