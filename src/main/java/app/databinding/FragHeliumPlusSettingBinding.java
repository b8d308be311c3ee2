/*
 * Binds the frag_helium_plus_setting layout to final fields so a fragment can reach its buttons,
 * sections and text views without repeated lookups. inflate inflates the layout, attaches it if
 * requested, and calls bind. bind finds each required view in a fixed order and passes them to the
 * constructor, or throws naming the first one absent. The binding only holds references; it
 * decides nothing about which section is visible.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for frag_helium_plus_setting: one final field per view the layout gives an id.
 */
public final class FragHeliumPlusSettingBinding implements ViewBinding {

  /**
   * Set from the view passed to bind through a cast, so the layout's top element must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatButton btnBenefit;

  public final AppCompatButton btnFindMore;

  public final AppCompatButton btnManage;

  public final AppCompatImageButton imgBack;

  /**
   * llManageSubscription, llPlusActive and llPlusInactive are all required. bind throws if any is
   * absent, even though a caller might only ever show one at a time.
   */
  public final LinearLayout llManageSubscription;

  public final LinearLayout llPlusActive;

  public final LinearLayout llPlusInactive;

  /**
   * The three text views share a type, and their positions in the constructor call are all that
   * tells them apart.
   */
  public final AppCompatTextView txtFreePlusExpiry;

  public final AppCompatTextView txtPlusSubtitle;

  public final AppCompatTextView txtSubscriptionInfo;

  /**
   * Plain assignment, no checks. Use bind or inflate to be sure every field is non-null.
   */
  public FragHeliumPlusSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBenefit,
      @NonNull AppCompatButton btnFindMore,
      @NonNull AppCompatButton btnManage,
      @NonNull AppCompatImageButton imgBack,
      @NonNull LinearLayout llManageSubscription,
      @NonNull LinearLayout llPlusActive,
      @NonNull LinearLayout llPlusInactive,
      @NonNull AppCompatTextView txtFreePlusExpiry,
      @NonNull AppCompatTextView txtPlusSubtitle,
      @NonNull AppCompatTextView txtSubscriptionInfo) {
    this.rootView = rootView;
    this.btnBenefit = btnBenefit;
    this.btnFindMore = btnFindMore;
    this.btnManage = btnManage;
    this.imgBack = imgBack;
    this.llManageSubscription = llManageSubscription;
    this.llPlusActive = llPlusActive;
    this.llPlusInactive = llPlusInactive;
    this.txtFreePlusExpiry = txtFreePlusExpiry;
    this.txtPlusSubtitle = txtPlusSubtitle;
    this.txtSubscriptionInfo = txtSubscriptionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHeliumPlusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHeliumPlusSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate always returns the layout root. Passing a parent only lends
    // its layout params; the root is not attached to it.
    View root = inflater.inflate(R.layout.frag_helium_plus_setting, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // unguarded.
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
  public static FragHeliumPlusSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id set to that view's id and skips the constructor. Order
    // matters for the report: btnBenefit is checked first and txtSubscriptionInfo last.
    missingId: {
      id = R.id.btnBenefit;
      AppCompatButton btnBenefit = rootView.findViewById(id);
      if (btnBenefit == null) {
        break missingId;
      }

      id = R.id.btnFindMore;
      AppCompatButton btnFindMore = rootView.findViewById(id);
      if (btnFindMore == null) {
        break missingId;
      }

      id = R.id.btnManage;
      AppCompatButton btnManage = rootView.findViewById(id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.imgBack;
      // The result is cast to AppCompatImageButton. A view with this id but another class throws
      // ClassCastException, not the exception below.
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llManageSubscription;
      LinearLayout llManageSubscription = rootView.findViewById(id);
      if (llManageSubscription == null) {
        break missingId;
      }

      id = R.id.llPlusActive;
      LinearLayout llPlusActive = rootView.findViewById(id);
      if (llPlusActive == null) {
        break missingId;
      }

      id = R.id.llPlusInactive;
      LinearLayout llPlusInactive = rootView.findViewById(id);
      if (llPlusInactive == null) {
        break missingId;
      }

      id = R.id.txtFreePlusExpiry;
      AppCompatTextView txtFreePlusExpiry = rootView.findViewById(id);
      if (txtFreePlusExpiry == null) {
        break missingId;
      }

      id = R.id.txtPlusSubtitle;
      AppCompatTextView txtPlusSubtitle = rootView.findViewById(id);
      if (txtPlusSubtitle == null) {
        break missingId;
      }

      id = R.id.txtSubscriptionInfo;
      AppCompatTextView txtSubscriptionInfo = rootView.findViewById(id);
      if (txtSubscriptionInfo == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. Swapping arguments of the same type, such as
      // the three LinearLayouts, would still compile and would misroute views.
      return new FragHeliumPlusSettingBinding((ConstraintLayout) rootView, btnBenefit, btnFindMore, btnManage, imgBack, llManageSubscription, llPlusActive, llPlusInactive, txtFreePlusExpiry, txtPlusSubtitle, txtSubscriptionInfo);
    }
    // Converts the failing id into its full resource name, for example one ending in
    // id/llPlusInactive, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
