/*
 * Gives typed access to the twelve id'd views of the fragment_really_me layout, among them a
 * CameraView, a Toolbar and nested ConstraintLayout and CoordinatorLayout containers. The inflate
 * overloads build the tree and pass its root to bind. Bind finds every view by id in a fixed order
 * and constructs the instance only when all were found. The binding holds references only and
 * never starts, stops or configures the camera view; such calls belong to whoever uses
 * layoutCameraView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.tordatix.helium.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_really_me: one final field per view the layout gives an id.
 */
public final class FragmentReallyMeBinding implements ViewBinding {

  /**
   * The layout's root as given to bind; the constraintLayout field is filled by a separate lookup
   * by id, not from this one.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView acivPlusPink;

  public final AppCompatTextView actvFaceInstruction;

  public final AppCompatTextView actvHandInstruction;

  /**
   * Typed as CircleImageView, not a button class; nothing in this binding attaches click handling
   * to it.
   */
  public final CircleImageView btnCapture;

  public final AppCompatImageButton btnRetry;

  public final ConstraintLayout constraintLayout;

  public final CoordinatorLayout coordinatorLayout;

  public final AppCompatImageButton imgBack;

  /**
   * The CameraView is only referenced here; this binding never opens or releases it.
   */
  public final CameraView layoutCameraView;

  public final LinearLayoutCompat layoutDescContainer;

  public final Toolbar toolbar;

  public final AppCompatTextView tvTitle;

  public FragmentReallyMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivPlusPink,
      @NonNull AppCompatTextView actvFaceInstruction,
      @NonNull AppCompatTextView actvHandInstruction,
      @NonNull CircleImageView btnCapture,
      @NonNull AppCompatImageButton btnRetry,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageButton imgBack,
      @NonNull CameraView layoutCameraView,
      @NonNull LinearLayoutCompat layoutDescContainer,
      @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.acivPlusPink = acivPlusPink;
    this.actvFaceInstruction = actvFaceInstruction;
    this.actvHandInstruction = actvHandInstruction;
    this.btnCapture = btnCapture;
    this.btnRetry = btnRetry;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imgBack = imgBack;
    this.layoutCameraView = layoutCameraView;
    this.layoutDescContainer = layoutDescContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReallyMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReallyMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root. AddView attaches it only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_really_me, parent, false);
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
  public static FragmentReallyMeBinding bind(@NonNull View rootView) {
    int id;
    // Id is set before each lookup, and a null result breaks out of this labeled block, so the
    // throw below names exactly the first absent view. Later views are not searched once one is
    // missing.
    missingId: {
      id = R.id.acivPlusPink;
      AppCompatImageView acivPlusPink = rootView.findViewById(id);
      if (acivPlusPink == null) {
        break missingId;
      }

      id = R.id.actvFaceInstruction;
      AppCompatTextView actvFaceInstruction = rootView.findViewById(id);
      if (actvFaceInstruction == null) {
        break missingId;
      }

      id = R.id.actvHandInstruction;
      AppCompatTextView actvHandInstruction = rootView.findViewById(id);
      if (actvHandInstruction == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      CircleImageView btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      AppCompatImageButton btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // ConstraintLayout and coordinatorLayout are found by id like leaf views, so the layout must
      // keep both ids even though they name containers.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The id img_back maps to the imgBack field; tv_title below maps to tvTitle the same way.
      id = R.id.img_back;
      AppCompatImageButton imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layoutCameraView;
      CameraView layoutCameraView = rootView.findViewById(id);
      if (layoutCameraView == null) {
        break missingId;
      }

      id = R.id.layoutDescContainer;
      LinearLayoutCompat layoutDescContainer = rootView.findViewById(id);
      if (layoutDescContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root given to bind is not a ConstraintLayout.
      return new FragmentReallyMeBinding((ConstraintLayout) rootView, acivPlusPink, actvFaceInstruction, actvHandInstruction, btnCapture, btnRetry, constraintLayout, coordinatorLayout, imgBack, layoutCameraView, layoutDescContainer, toolbar, tvTitle);
    }
    // Only a break reaches here; id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
