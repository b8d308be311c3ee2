/*
 * Holds a profile screen's views for view binding, rooted at a SwipeRefreshLayout. They are title
 * and subtitle texts, header, content and footer ConstraintLayouts, a list LinearLayout with a
 * RecyclerView, a refresh layout and three more text views. The constructor takes sixteen views
 * and stores eleven of them as public fields, plus the root in a private field. getRoot returns
 * that root.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ProfileScreenBinding implements ViewBinding {

  /**
   * The root passed first is private and read through getRoot. refreshLayout is a separate public
   * field filled from a later argument, and whether the two are the same view depends on the
   * caller.
   */
  private final SwipeRefreshLayout layout;
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public ProfileScreenBinding(@NonNull SwipeRefreshLayout layout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayoutCompat linearLayoutCompat1,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayout listLayout,
      @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Returns the first constructor argument typed as SwipeRefreshLayout, so callers can use its
   * refresh methods without a cast.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return layout;
  }
}
