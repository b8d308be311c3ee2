/*
 * Holds the views of a swipe-refresh settings screen for view binding. The constructor takes the
 * screen's views by position and keeps the back arrow, the save and cancel buttons, five complaint
 * views, the header binding, the avatar, several layout groups, the photo list, a visibility
 * switch and two text views as public fields; getRoot returns the swipe-refresh root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.contact.utils.ClipOvalGroupView;
import com.tordatix.helium.customviews.ComplaintView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingsBinding implements ViewBinding {

  /**
   * Private, so callers reach the root only through getRoot.
   */
  private final SwipeRefreshLayout rootView;
  public final AppCompatImageView backArrow;
  public final AppCompatButton saveButton;
  public final AppCompatButton cancelButton;
  public final ConstraintLayout rootLayout;

  public final ComplaintView complaintSpam;

  public final ComplaintView complaintAbuse;
  public final ComplaintView complaintFake;
    public final ComplaintView complaintOther;

  public final ComplaintView complaintHarass;
  public final ProfileInfoBinding headerBinding;
  public final CircleImageView avatar;

  public final LinearLayoutCompat optionsLayout;
  public final LinearLayoutCompat toggleLayout;

  public final LinearLayoutCompat notifyLayout;

  public final ConstraintLayout blockLayout;
  public final ConstraintLayout reportLayout;

  public final ConstraintLayout privacyLayout;
  public final RecyclerView photoList;
  public final SwipeRefreshLayout refreshLayout;

  public final Switch visibilitySwitch;

  public final AppCompatTextView titleText;

  public final TextView subtitleText;
  /**
   * Parameters are matched by position, and field names differ from parameter names:
   * btnSaveProfile and btnCancelProfile become the save and cancel buttons, tvSpam through
   * tvHarass the complaint views, binding the header, and ivAvatarOverlap the avatar.
   * networkLayout, networkHeader and reportHeader become the options, toggle and notify layouts,
   * and rgbLayout, adsLayout and timelineLayout become the block, report and privacy layouts.
   */
  public SettingsBinding(
            final SwipeRefreshLayout rootView,
            final AppCompatImageView backArrow,
            final AppCompatTextView goldMembership,
            final AppCompatTextView restrictXposed,
            final ImageView fragmentContainer,
            final AppCompatButton btnSaveProfile,
            final AppCompatButton btnCancelProfile,
            final ImageView ivUserBackground,
            final ImageView sad,
            final ConstraintLayout cl,
            final ComplaintView tvSpam,
            final ComplaintView tvAbuse,
            final ComplaintView tvFake,
            final ComplaintView tvOther,
            final ComplaintView tvHarass,
            final ClipOvalGroupView clipOvalGroupView,
            final ImageView goldcircleView,
            final ProfileInfoBinding binding,
            final CircleImageView ivAvatarOverlap,
            final LinearLayoutCompat networkLayout,
            final LinearLayoutCompat networkHeader,
            final LinearLayoutCompat reportHeader,
            final LinearLayoutCompat hapticHeader,
            final ConstraintLayout rgbLayout,
            final ConstraintLayout adsLayout,
            final ConstraintLayout timelineLayout,
            final RecyclerView photoRecyclerView,
            final SwipeRefreshLayout personalInfoLayout,
            final Switch maleSwitch,
            final AppCompatTextView maleTextView,
            final TextView infoTextView,
            final AppCompatTextView adCounterMetrics,
            final TextView textView) {
    this.rootView = rootView;
        this.backArrow = backArrow;
        this.saveButton = btnSaveProfile;
        this.cancelButton = btnCancelProfile;
        this.rootLayout = cl;
        this.complaintSpam = tvSpam;
        this.complaintAbuse = tvAbuse;
        this.complaintFake = tvFake;
        this.complaintOther = tvOther;
        this.complaintHarass = tvHarass;
        this.headerBinding = binding;
        this.avatar = ivAvatarOverlap;
        this.optionsLayout = networkLayout;
        this.toggleLayout = networkHeader;
        this.notifyLayout = reportHeader;
        this.blockLayout = rgbLayout;
        this.reportLayout = adsLayout;
        this.privacyLayout = timelineLayout;
        this.photoList = photoRecyclerView;
        // refreshLayout comes from personalInfoLayout, not from rootView, so it need not be the
        // same view as the root.
        this.refreshLayout = personalInfoLayout;
        // maleSwitch becomes the visibility switch, maleTextView the title, and the last argument,
        // textView, the subtitle.
        this.visibilitySwitch = maleSwitch;
        this.titleText = maleTextView;
        this.subtitleText = textView;
    }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
