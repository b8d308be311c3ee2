/*
 * Gives typed access to the fragment_my_account layout: it looks up twenty views and the root of
 * one included layout by id. The inflate overloads build the tree and hand its root to bind, which
 * checks each lookup in order and stops at the first one missing. The included layout's root is
 * passed to IncludeAddReallyMeBinding.bind, and the result is stored as a nested binding. The root
 * is a SwipeRefreshLayout and also fills the swipeRefreshLayout field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.ComplaintView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for fragment_my_account: one final field per view the layout gives an id, included layouts as
 * their own bindings.
 */
public final class FragmentMyAccountBinding implements ViewBinding {

  /**
   * The layout's root is a SwipeRefreshLayout; getRoot returns it with that narrowed type, and the
   * public swipeRefreshLayout field refers to this same object when built through bind.
   */
  private final SwipeRefreshLayout rootView;

  public final AppCompatButton btnFindMore;

  public final AppCompatButton btnReferral;

  public final ConstraintLayout clProfile;

  public final ComplaintView cvAccount;

  public final ComplaintView cvIdCheck;

  public final ComplaintView cvIncompleteProfile;

  public final ComplaintView cvLocation;

  public final ComplaintView cvLooksEmpty;

  public final Group groupActiveOnly;

  /**
   * Holds the binding of the included layout rather than a view, so the included views are reached
   * through that object's own fields.
   */
  public final IncludeAddReallyMeBinding includeAddReallyMe;

  public final CircleImageView ivProfile;

  public final AppCompatImageView ivReallyMe;

  public final LinearLayout layoutBtnEditProfile;

  public final LinearLayout layoutBtnSeeking;

  public final LinearLayout layoutBtnSettings;

  public final LinearLayout layoutGetPlus;

  public final LinearLayout layoutPlusActive;

  public final RecyclerView rvAnnouncements;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Switch switchNinja;

  public final AppCompatTextView tvReferral;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View viewPlusPromo;

  /**
   * Takes the root twice, as rootView and as swipeRefreshLayout. Bind passes the same object for
   * both, so the two fields are always identical when built that way.
   */
  public FragmentMyAccountBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnFindMore,
      @NonNull AppCompatButton btnReferral,
      @NonNull ConstraintLayout clProfile,
      @NonNull ComplaintView cvAccount,
      @NonNull ComplaintView cvIdCheck,
      @NonNull ComplaintView cvIncompleteProfile,
      @NonNull ComplaintView cvLocation,
      @NonNull ComplaintView cvLooksEmpty,
      @NonNull Group groupActiveOnly,
      @NonNull IncludeAddReallyMeBinding includeAddReallyMe,
      @NonNull CircleImageView ivProfile,
      @NonNull AppCompatImageView ivReallyMe,
      @NonNull LinearLayout layoutBtnEditProfile,
      @NonNull LinearLayout layoutBtnSeeking,
      @NonNull LinearLayout layoutBtnSettings,
      @NonNull LinearLayout layoutGetPlus,
      @NonNull LinearLayout layoutPlusActive,
      @NonNull RecyclerView rvAnnouncements,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Switch switchNinja,
      @NonNull AppCompatTextView tvReferral,
      @NonNull View viewPlusPromo) {
    this.rootView = rootView;
    this.btnFindMore = btnFindMore;
    this.btnReferral = btnReferral;
    this.clProfile = clProfile;
    this.cvAccount = cvAccount;
    this.cvIdCheck = cvIdCheck;
    this.cvIncompleteProfile = cvIncompleteProfile;
    this.cvLocation = cvLocation;
    this.cvLooksEmpty = cvLooksEmpty;
    this.groupActiveOnly = groupActiveOnly;
    this.includeAddReallyMe = includeAddReallyMe;
    this.ivProfile = ivProfile;
    this.ivReallyMe = ivReallyMe;
    this.layoutBtnEditProfile = layoutBtnEditProfile;
    this.layoutBtnSeeking = layoutBtnSeeking;
    this.layoutBtnSettings = layoutBtnSettings;
    this.layoutGetPlus = layoutGetPlus;
    this.layoutPlusActive = layoutPlusActive;
    this.rvAnnouncements = rvAnnouncements;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchNinja = switchNinja;
    this.tvReferral = tvReferral;
    this.viewPlusPromo = viewPlusPromo;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the SwipeRefreshLayout root are dropped
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflate never attaches; if attachToParent is true the root is added afterwards, so the
    // returned binding always wraps the layout root and not the parent. Parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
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
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the view. The order of
    // these steps decides which id is reported when several are absent, e.g. btnFindMore is named
    // before viewPlusPromo.
    missingId: {
      id = R.id.btnFindMore;
      AppCompatButton btnFindMore = rootView.findViewById(id);
      if (btnFindMore == null) {
        break missingId;
      }

      id = R.id.btnReferral;
      AppCompatButton btnReferral = rootView.findViewById(id);
      if (btnReferral == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = rootView.findViewById(id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.cvAccount;
      ComplaintView cvAccount = rootView.findViewById(id);
      if (cvAccount == null) {
        break missingId;
      }

      id = R.id.cvIdCheck;
      ComplaintView cvIdCheck = rootView.findViewById(id);
      if (cvIdCheck == null) {
        break missingId;
      }

      id = R.id.cvIncompleteProfile;
      ComplaintView cvIncompleteProfile = rootView.findViewById(id);
      if (cvIncompleteProfile == null) {
        break missingId;
      }

      id = R.id.cvLocation;
      ComplaintView cvLocation = rootView.findViewById(id);
      if (cvLocation == null) {
        break missingId;
      }

      id = R.id.cvLooksEmpty;
      ComplaintView cvLooksEmpty = rootView.findViewById(id);
      if (cvLooksEmpty == null) {
        break missingId;
      }

      // A ConstraintLayout Group is found like any view; it must carry this id in the layout or
      // bind fails here.
      id = R.id.groupActiveOnly;
      Group groupActiveOnly = rootView.findViewById(id);
      if (groupActiveOnly == null) {
        break missingId;
      }

      // The id on an include tag applies to the included layout's root, so this lookup finds that
      // root. A null here is reported as includeAddReallyMe like any other missing view.
      id = R.id.includeAddReallyMe;
      View includeAddReallyMeView = rootView.findViewById(id);
      if (includeAddReallyMeView == null) {
        break missingId;
      }
      // Binding the include happens in the middle of the sequence. Anything it throws leaves this
      // method before the later lookups run, without passing through the throw below.
      IncludeAddReallyMeBinding includeAddReallyMe = IncludeAddReallyMeBinding.bind(includeAddReallyMeView);

      id = R.id.ivProfile;
      CircleImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivReallyMe;
      AppCompatImageView ivReallyMe = rootView.findViewById(id);
      if (ivReallyMe == null) {
        break missingId;
      }

      id = R.id.layoutBtnEditProfile;
      LinearLayout layoutBtnEditProfile = rootView.findViewById(id);
      if (layoutBtnEditProfile == null) {
        break missingId;
      }

      id = R.id.layoutBtnSeeking;
      LinearLayout layoutBtnSeeking = rootView.findViewById(id);
      if (layoutBtnSeeking == null) {
        break missingId;
      }

      id = R.id.layoutBtnSettings;
      LinearLayout layoutBtnSettings = rootView.findViewById(id);
      if (layoutBtnSettings == null) {
        break missingId;
      }

      id = R.id.layoutGetPlus;
      LinearLayout layoutGetPlus = rootView.findViewById(id);
      if (layoutGetPlus == null) {
        break missingId;
      }

      id = R.id.layoutPlusActive;
      LinearLayout layoutPlusActive = rootView.findViewById(id);
      if (layoutPlusActive == null) {
        break missingId;
      }

      id = R.id.rvAnnouncements;
      RecyclerView rvAnnouncements = rootView.findViewById(id);
      if (rvAnnouncements == null) {
        break missingId;
      }

      id = R.id.switchNinja;
      Switch switchNinja = rootView.findViewById(id);
      if (switchNinja == null) {
        break missingId;
      }

      id = R.id.tvReferral;
      AppCompatTextView tvReferral = rootView.findViewById(id);
      if (tvReferral == null) {
        break missingId;
      }

      id = R.id.viewPlusPromo;
      View viewPlusPromo = rootView.findViewById(id);
      if (viewPlusPromo == null) {
        break missingId;
      }

      // RootView is cast and passed twice, once as the root and once for the swipeRefreshLayout
      // field, so there is no lookup for that id. A root that is not a SwipeRefreshLayout fails
      // with ClassCastException here.
      return new FragmentMyAccountBinding((SwipeRefreshLayout) rootView, btnFindMore, btnReferral, clProfile, cvAccount, cvIdCheck, cvIncompleteProfile, cvLocation, cvLooksEmpty, groupActiveOnly, includeAddReallyMe, ivProfile, ivReallyMe, layoutBtnEditProfile, layoutBtnSeeking, layoutBtnSettings, layoutGetPlus, layoutPlusActive, rvAnnouncements, (SwipeRefreshLayout) rootView, switchNinja, tvReferral, viewPlusPromo);
    }
    // Only a break reaches here; getResourceName turns id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
