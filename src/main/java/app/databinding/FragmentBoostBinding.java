/*
 * Gives typed access to the nine id'd views of the fragment_boost layout. Both inflate overloads
 * build the tree from R.layout.fragment_boost and hand its root to bind. Bind looks each view up
 * once and passes them all to the constructor, and it can also be called alone on a tree inflated
 * elsewhere. An instance keeps only these fixed references, so getRoot always returns the
 * ConstraintLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for fragment_boost: one final field per view the layout gives an id.
 */
public final class FragmentBoostBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatButton btnBuy;

  public final AppCompatImageView btnClose;

  public final AppCompatButton btnFree;

  public final AppCompatTextView description;

  public final AppCompatButton hpMoreBtn;

  public final AppCompatImageView imgAvatar;

  public final AppCompatImageView imgCheck;

  public final LinearLayout llHp;

  public final ProgressBar progress;

  public FragmentBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuy,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatButton btnFree,
      @NonNull AppCompatTextView description,
      @NonNull AppCompatButton hpMoreBtn,
      @NonNull AppCompatImageView imgAvatar,
      @NonNull AppCompatImageView imgCheck,
      @NonNull LinearLayout llHp,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnFree = btnFree;
    this.description = description;
    this.hpMoreBtn = hpMoreBtn;
    this.imgAvatar = imgAvatar;
    this.imgCheck = imgCheck;
    this.llHp = llHp;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the value returned is the
    // layout root rather than the parent; addView then attaches it. Passing parent still lets the
    // inflater build matching layout params. With attachToParent true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_boost, parent, false);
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
  public static FragmentBoostBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and reaches
    // the throw below. Id is assigned before each lookup, so at that point it still holds the id
    // that came back null. Lookups run in field order: if btnBuy and progress are both missing,
    // only btnBuy is named.
    missingId: {
      id = R.id.btnBuy;
      AppCompatButton btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnFree;
      AppCompatButton btnFree = rootView.findViewById(id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hpMoreBtn;
      AppCompatButton hpMoreBtn = rootView.findViewById(id);
      if (hpMoreBtn == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      AppCompatImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      AppCompatImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.llHp;
      LinearLayout llHp = rootView.findViewById(id);
      if (llHp == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the view given to bind is not a ConstraintLayout.
      return new FragmentBoostBinding((ConstraintLayout) rootView, btnBuy, btnClose, btnFree, description, hpMoreBtn, imgAvatar, imgCheck, llHp, progress);
    }
    // GetResourceName returns the full package:type/entry form, for example ending in id/btnBuy,
    // so the message names the view exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
