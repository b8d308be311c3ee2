/*
 * Holds a page's views for view binding under a FrameLayout root: a close button, an emoji title,
 * a tag container, a label and a ViewPager2. The constructor stores them as public final fields,
 * and getRoot returns the root FrameLayout.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordatix.helium.customviews.mytags.TagContainerLayout;
import com.vanniktech.emoji.EmojiTextView;

public final class TagsPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final EmojiTextView titleEmoji;

  @NonNull
  public final TagContainerLayout tagContainer;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * No adapter or listener is attached here. The pager is stored as it is passed in.
   */
  @NonNull
  public final ViewPager2 pager;

  public TagsPageBinding(@NonNull FrameLayout root, @NonNull AppCompatImageButton closeButton,
      @NonNull EmojiTextView titleEmoji, @NonNull LinearLayout layout,
      @NonNull TagContainerLayout tagContainer, @NonNull AppCompatTextView labelText,
      @NonNull ViewPager2 pager) {
    this.root = root;
    this.closeButton = closeButton;
    this.titleEmoji = titleEmoji;
    this.tagContainer = tagContainer;
    this.labelText = labelText;
    this.pager = pager;
  }

  /**
   * The covariant return gives callers the FrameLayout type without a cast.
   */
  @Override
  public FrameLayout getRoot() {
    return root;
  }
}
