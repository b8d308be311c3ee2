/*
 * Keeps the views of the dialog_helium_plus_referral_popup layout in public final fields that are
 * filled once. inflate inflates the layout, attaches it if asked, and passes the root to bind.
 * bind looks up all seventeen required views and hands them to the constructor, or throws on the
 * first one it cannot find. Next to DialogHeliumPlusPopupBinding, this class has a warning
 * section, more text views and btnOk, and no btnRestore. Most of its ids are snake_case, while its
 * field names are camelCase.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tordatix.helium.R;

/**
 * Binding for dialog_helium_plus_referral_popup: one final field per view the layout gives an id.
 */
public final class DialogHeliumPlusReferralPopupBinding implements ViewBinding {

  /**
   * Private and returned only by getRoot. bind casts the incoming view to RelativeLayout, so the
   * layout's top element must be one.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton btnBuy;

  /**
   * Comes from R.id.btn_close, not R.id.btnClose. Renaming an id in the layout means changing the
   * matching lookup in bind, even when the field name stays the same.
   */
  public final AppCompatImageView btnClose;

  public final AppCompatButton btnOk;

  public final ConstraintLayout cl;

  public final ConstraintLayout clHeliumPlus;

  public final ConstraintLayout clHeliumPlusUpgrade;

  public final ConstraintLayout clHeliumPlusWarning;

  public final ConstraintLayout clNotAvailable;

  public final TabLayout dots;

  public final LinearLayout llPurchaseSection;

  public final ProgressBar progress;

  public final AppCompatTextView tvHelium;

  /**
   * tvMessage1 and tvMessage2 are read from tv_message_1 and tv_message_2; the field name drops
   * the underscores.
   */
  public final AppCompatTextView tvMessage1;

  public final AppCompatTextView tvMessage2;

  public final AppCompatTextView tvPlus;

  public final AppCompatTextView upgradeSubtitle;

  public final ViewPager vp;

  /**
   * Assigns each reference without null checks. Only bind guarantees that every argument was
   * actually found.
   */
  public DialogHeliumPlusReferralPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBuy,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnOk,
      @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clHeliumPlus,
      @NonNull ConstraintLayout clHeliumPlusUpgrade,
      @NonNull ConstraintLayout clHeliumPlusWarning,
      @NonNull ConstraintLayout clNotAvailable,
      @NonNull TabLayout dots,
      @NonNull LinearLayout llPurchaseSection,
      @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvHelium,
      @NonNull AppCompatTextView tvMessage1,
      @NonNull AppCompatTextView tvMessage2,
      @NonNull AppCompatTextView tvPlus,
      @NonNull AppCompatTextView upgradeSubtitle,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.cl = cl;
    this.clHeliumPlus = clHeliumPlus;
    this.clHeliumPlusUpgrade = clHeliumPlusUpgrade;
    this.clHeliumPlusWarning = clHeliumPlusWarning;
    this.clNotAvailable = clNotAvailable;
    this.dots = dots;
    this.llPurchaseSection = llPurchaseSection;
    this.progress = progress;
    this.tvHelium = tvHelium;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvPlus = tvPlus;
    this.upgradeSubtitle = upgradeSubtitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeliumPlusReferralPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left free for the caller to place,
    // for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeliumPlusReferralPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is forced to false so that the returned View is always the layout root.
    // Attaching happens manually below, after inflation.
    View root = inflater.inflate(R.layout.dialog_helium_plus_referral_popup, parent, false);
    // Calls addView on parent directly, so passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static DialogHeliumPlusReferralPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null jumps past the return, carrying the failing id in id. Because
    // the checks run in this order, an absent btnBuy is reported before any absent view further
    // down.
    missingId: {
      id = R.id.btnBuy;
      AppCompatButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      // This id is snake_case, while btnBuy and btnOk on either side are camelCase. Both styles
      // appear within this one layout, so the id spelling has to be checked against the layout
      // each time.
      id = R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_helium_plus;
      ConstraintLayout clHeliumPlus = rootView.findViewById(id);
      if (clHeliumPlus == null) {
        break missingId;
      }

      id = R.id.cl_helium_plus_upgrade;
      ConstraintLayout clHeliumPlusUpgrade = rootView.findViewById(id);
      if (clHeliumPlusUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_helium_plus_warning;
      ConstraintLayout clHeliumPlusWarning = rootView.findViewById(id);
      if (clHeliumPlusWarning == null) {
        break missingId;
      }

      id = R.id.cl_not_available;
      ConstraintLayout clNotAvailable = rootView.findViewById(id);
      if (clNotAvailable == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      // Another snake_case id behind a camelCase field: R.id.ll_purchase_section fills
      // llPurchaseSection.
      id = R.id.ll_purchase_section;
      LinearLayout llPurchaseSection = rootView.findViewById(id);
      if (llPurchaseSection == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_helium;
      // A view with the right id but the wrong class fails with ClassCastException on this
      // assignment; it is not reported as absent.
      AppCompatTextView tvHelium = rootView.findViewById(id);
      if (tvHelium == null) {
        break missingId;
      }

      id = R.id.tv_message_1;
      AppCompatTextView tvMessage1 = rootView.findViewById(id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_message_2;
      AppCompatTextView tvMessage2 = rootView.findViewById(id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_plus;
      AppCompatTextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.upgrade_subtitle;
      AppCompatTextView upgradeSubtitle = rootView.findViewById(id);
      if (upgradeSubtitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Runs only after all seventeen views were found. Many arguments share a type, so a swapped
      // order would still compile and would silently mix up fields.
      return new DialogHeliumPlusReferralPopupBinding((RelativeLayout) rootView, btnBuy, btnClose, btnOk, cl, clHeliumPlus, clHeliumPlusUpgrade, clHeliumPlusWarning, clNotAvailable, dots, llPurchaseSection, progress, tvHelium, tvMessage1, tvMessage2, tvPlus, upgradeSubtitle, vp);
    }
    // getResourceName gives the full package:type/entry name of the failing id, for example ending
    // in id/upgrade_subtitle if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
