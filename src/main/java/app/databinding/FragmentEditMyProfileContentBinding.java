/*
 * Gives typed access to the ten id'd editors and labels of the fragment_edit_my_profile_content
 * layout, whose root is a NestedScrollView. The inflate overloads build that tree and pass its
 * root to bind. Bind finds each view by id and constructs the instance only once all ten were
 * found. Fields are final and set once, so the instance is a fixed view map with no other state,
 * and getRoot returns the scroll view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.customviews.mytags.TagContainerLayout;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Binding for fragment_edit_my_profile_content: one final field per view the layout gives an id.
 */
public final class FragmentEditMyProfileContentBinding implements ViewBinding {

  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to
   * NestedScrollView so callers need no cast.
   */
  private final NestedScrollView rootView;

  public final AppCompatEditText etDescriptionPlaceholder;

  public final EmojiEditText etEmojiDescriptionPlaceholder;

  public final EmojiEditText etFirstQuestionPlaceholder;

  public final AppCompatEditText etHeight;

  public final TagContainerLayout etMyTagsPlaceholder;

  public final AppCompatEditText etName;

  public final AppCompatEditText etOccupation;

  public final AppCompatEditText etSmoking;

  public final AppCompatTextView tvFirstNameLabel;

  public final AppCompatTextView tvMyTagsLabel;

  public FragmentEditMyProfileContentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText etDescriptionPlaceholder,
      @NonNull EmojiEditText etEmojiDescriptionPlaceholder,
      @NonNull EmojiEditText etFirstQuestionPlaceholder,
      @NonNull AppCompatEditText etHeight,
      @NonNull TagContainerLayout etMyTagsPlaceholder,
      @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etOccupation,
      @NonNull AppCompatEditText etSmoking,
      @NonNull AppCompatTextView tvFirstNameLabel,
      @NonNull AppCompatTextView tvMyTagsLabel) {
    this.rootView = rootView;
    this.etDescriptionPlaceholder = etDescriptionPlaceholder;
    this.etEmojiDescriptionPlaceholder = etEmojiDescriptionPlaceholder;
    this.etFirstQuestionPlaceholder = etFirstQuestionPlaceholder;
    this.etHeight = etHeight;
    this.etMyTagsPlaceholder = etMyTagsPlaceholder;
    this.etName = etName;
    this.etOccupation = etOccupation;
    this.etSmoking = etSmoking;
    this.tvFirstNameLabel = tvFirstNameLabel;
    this.tvMyTagsLabel = tvMyTagsLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMyProfileContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have nothing to build
    // params from and are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditMyProfileContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself and not the parent;
    // the optional addView below then attaches it. A true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_edit_my_profile_content, parent, false);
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
  public static FragmentEditMyProfileContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up in rootView and its descendants, and leaves the labeled
    // block on null; the id still held then is the one reported. The order of the steps fixes
    // which view is named when several are missing.
    missingId: {
      id = R.id.etDescriptionPlaceholder;
      AppCompatEditText etDescriptionPlaceholder = rootView.findViewById(id);
      if (etDescriptionPlaceholder == null) {
        break missingId;
      }

      id = R.id.etEmojiDescriptionPlaceholder;
      EmojiEditText etEmojiDescriptionPlaceholder = rootView.findViewById(id);
      if (etEmojiDescriptionPlaceholder == null) {
        break missingId;
      }

      id = R.id.etFirstQuestionPlaceholder;
      EmojiEditText etFirstQuestionPlaceholder = rootView.findViewById(id);
      if (etFirstQuestionPlaceholder == null) {
        break missingId;
      }

      id = R.id.etHeight;
      AppCompatEditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etMyTagsPlaceholder;
      // FindViewById infers the local's type, so a view with this id but of another class throws
      // ClassCastException at this assignment.
      TagContainerLayout etMyTagsPlaceholder = rootView.findViewById(id);
      if (etMyTagsPlaceholder == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOccupation;
      AppCompatEditText etOccupation = rootView.findViewById(id);
      if (etOccupation == null) {
        break missingId;
      }

      id = R.id.etSmoking;
      AppCompatEditText etSmoking = rootView.findViewById(id);
      if (etSmoking == null) {
        break missingId;
      }

      // Ids spelled with underscores, such as tv_first_name_label, still map to camel-case field
      // names like tvFirstNameLabel.
      id = R.id.tv_first_name_label;
      AppCompatTextView tvFirstNameLabel = rootView.findViewById(id);
      if (tvFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_tags_label;
      AppCompatTextView tvMyTagsLabel = rootView.findViewById(id);
      if (tvMyTagsLabel == null) {
        break missingId;
      }

      return new FragmentEditMyProfileContentBinding((NestedScrollView) rootView, etDescriptionPlaceholder, etEmojiDescriptionPlaceholder, etFirstQuestionPlaceholder, etHeight, etMyTagsPlaceholder, etName, etOccupation, etSmoking, tvFirstNameLabel, tvMyTagsLabel);
    }
    // Reached only through a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
