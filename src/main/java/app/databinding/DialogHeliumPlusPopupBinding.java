/*
 * Holds direct references to the views of the dialog_helium_plus_popup layout, so callers look
 * each one up only once. Either inflate overload inflates the layout and hands its root to bind.
 * bind finds every required view by id and passes them all to the constructor; callers that
 * already have an inflated root can call bind themselves. The result never changes after
 * construction: every field is final, and getRoot returns the RelativeLayout that bind was given.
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
 * Binding for dialog_helium_plus_popup: one final field per view the layout gives an id.
 */
public final class DialogHeliumPlusPopupBinding implements ViewBinding {

  /**
   * Private and reachable only through getRoot. bind fills it by casting the view it was given, so
   * the layout's top element must be a RelativeLayout or bind throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final AppCompatButton btnBuy;

  public final AppCompatImageView btnClose;

  public final AppCompatButton btnRestore;

  public final ConstraintLayout cl;

  /**
   * The ConstraintLayout sections from here on are separate views found by distinct ids. Nothing
   * in this class decides which of them is visible.
   */
  public final ConstraintLayout clHeliumPlus;

  public final ConstraintLayout clHeliumPlusUpgrade;

  public final ConstraintLayout clNotAvailable;

  public final ConstraintLayout clReferral;

  public final TabLayout dots;

  public final LinearLayout llPurchaseSection;

  public final ProgressBar progress;

  public final AppCompatTextView tvPlus;

  public final ViewPager vp;

  /**
   * Stores every reference exactly as given, with no checks. bind is the path that guarantees each
   * one is non-null before it calls this.
   */
  public DialogHeliumPlusPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBuy,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnRestore,
      @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clHeliumPlus,
      @NonNull ConstraintLayout clHeliumPlusUpgrade,
      @NonNull ConstraintLayout clNotAvailable,
      @NonNull ConstraintLayout clReferral,
      @NonNull TabLayout dots,
      @NonNull LinearLayout llPurchaseSection,
      @NonNull ProgressBar progress,
      @NonNull AppCompatTextView tvPlus,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnRestore = btnRestore;
    this.cl = cl;
    this.clHeliumPlus = clHeliumPlus;
    this.clHeliumPlusUpgrade = clHeliumPlusUpgrade;
    this.clNotAvailable = clNotAvailable;
    this.clReferral = clReferral;
    this.dots = dots;
    this.llPurchaseSection = llPurchaseSection;
    this.progress = progress;
    this.tvPlus = tvPlus;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeliumPlusPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach. The root is inflated without a parent, so layout
    // params on the layout's top element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeliumPlusPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and not the
    // parent. When a parent is given, it still supplies layout params for the root. Attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_helium_plus_popup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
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
  public static DialogHeliumPlusPopupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // which skips the constructor call. Lookups run in the written order, so if both btnBuy and vp
    // are absent, only btnBuy is reported.
    missingId: {
      id = R.id.btnBuy;
      // findViewById searches rootView and all its descendants. The result is cast to the
      // variable's type, so a view that has this id but a different class throws
      // ClassCastException here instead of being reported as absent.
      AppCompatButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      AppCompatButton btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clHeliumPlus;
      ConstraintLayout clHeliumPlus = rootView.findViewById(id);
      if (clHeliumPlus == null) {
        break missingId;
      }

      id = R.id.clHeliumPlusUpgrade;
      ConstraintLayout clHeliumPlusUpgrade = rootView.findViewById(id);
      if (clHeliumPlusUpgrade == null) {
        break missingId;
      }

      id = R.id.clNotAvailable;
      ConstraintLayout clNotAvailable = rootView.findViewById(id);
      if (clNotAvailable == null) {
        break missingId;
      }

      id = R.id.clReferral;
      ConstraintLayout clReferral = rootView.findViewById(id);
      if (clReferral == null) {
        break missingId;
      }

      id = R.id.dots;
      TabLayout dots = rootView.findViewById(id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.llPurchaseSection;
      LinearLayout llPurchaseSection = rootView.findViewById(id);
      if (llPurchaseSection == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppCompatTextView tvPlus = rootView.findViewById(id);
      if (tvPlus == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. Several arguments share a type, so a
      // swapped order here would still compile and would put views in the wrong fields.
      return new DialogHeliumPlusPopupBinding((RelativeLayout) rootView, btnBuy, btnClose, btnRestore, cl, clHeliumPlus, clHeliumPlusUpgrade, clNotAvailable, clReferral, dots, llPurchaseSection, progress, tvPlus, vp);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message; for example, it ends in id/vp when vp alone is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
