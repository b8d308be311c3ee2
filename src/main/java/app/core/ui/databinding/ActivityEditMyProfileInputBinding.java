/*
 * Ties the activity_edit_my_profile_input tree to fifteen typed fields, so screen code can read
 * and change its inputs directly. inflate creates the tree and passes its root to bind. bind
 * resolves each id in the order listed and stops at the first absent one; only a complete set
 * reaches the constructor, which stores the views unchanged. Besides plain widgets, one field is
 * an EmojiEditText, one a NumberPicker and one the appcompat Toolbar, so the layout has to use
 * those classes or subclasses of them.
 */
package app.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Binding for activity_edit_my_profile_input: one final field per view the layout gives an id.
 */
public final class ActivityEditMyProfileInputBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same view bind searched from, not a child of it.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView actvTitle;

  public final AppCompatButton btnSmokingNever;

  public final AppCompatButton btnSmokingRegularly;

  public final AppCompatButton btnSmokingSocially;

  public final AppCompatEditText etDescription;

  public final EmojiEditText etEmojiDescription;

  public final AppCompatEditText etFirstQuestion;

  /**
   * The three AppCompatEditText fields share a type, as do the four LinearLayout fields, so the
   * constructor cannot catch two swapped arguments of the same type; the ids in bind are what keep
   * them apart.
   */
  public final AppCompatEditText etGenericInput;

  public final LinearLayout llEmoji;

  public final LinearLayout llFirstQuestion;

  public final LinearLayout llSmokingButtons;

  public final LinearLayout llSubDescription;

  public final NumberPicker npHeight;

  /**
   * Typed as androidx.appcompat.widget.Toolbar; a layout that puts the platform Toolbar class
   * under this id fails the cast in bind.
   */
  public final Toolbar toolbarx;

  public final AppCompatTextView tvDescription;

  /**
   * Takes views that already exist and checks none of them, so a direct caller must keep the
   * non-null promise of the annotations itself.
   */
  public ActivityEditMyProfileInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actvTitle,
      @NonNull AppCompatButton btnSmokingNever,
      @NonNull AppCompatButton btnSmokingRegularly,
      @NonNull AppCompatButton btnSmokingSocially,
      @NonNull AppCompatEditText etDescription,
      @NonNull EmojiEditText etEmojiDescription,
      @NonNull AppCompatEditText etFirstQuestion,
      @NonNull AppCompatEditText etGenericInput,
      @NonNull LinearLayout llEmoji,
      @NonNull LinearLayout llFirstQuestion,
      @NonNull LinearLayout llSmokingButtons,
      @NonNull LinearLayout llSubDescription,
      @NonNull NumberPicker npHeight,
      @NonNull Toolbar toolbarx,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
    this.btnSmokingNever = btnSmokingNever;
    this.btnSmokingRegularly = btnSmokingRegularly;
    this.btnSmokingSocially = btnSmokingSocially;
    this.etDescription = etDescription;
    this.etEmojiDescription = etEmojiDescription;
    this.etFirstQuestion = etFirstQuestion;
    this.etGenericInput = etGenericInput;
    this.llEmoji = llEmoji;
    this.llFirstQuestion = llFirstQuestion;
    this.llSmokingButtons = llSmokingButtons;
    this.llSubDescription = llSubDescription;
    this.npHeight = npHeight;
    this.toolbarx = toolbarx;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyProfileInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is built without parent layout params and stays detached
    // until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyProfileInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that inflate returns
    // the new root for bind and never the parent.
    View root = inflater.inflate(R.layout.activity_edit_my_profile_input, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static ActivityEditMyProfileInputBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the id that came back null.
    int id;
    missingId: {
      id = R.id.actvTitle;
      AppCompatTextView actvTitle = rootView.findViewById(id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.btnSmokingNever;
      AppCompatButton btnSmokingNever = rootView.findViewById(id);
      if (btnSmokingNever == null) {
        break missingId;
      }

      id = R.id.btnSmokingRegularly;
      AppCompatButton btnSmokingRegularly = rootView.findViewById(id);
      if (btnSmokingRegularly == null) {
        break missingId;
      }

      id = R.id.btnSmokingSocially;
      AppCompatButton btnSmokingSocially = rootView.findViewById(id);
      if (btnSmokingSocially == null) {
        break missingId;
      }

      id = R.id.etDescription;
      AppCompatEditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmojiDescription;
      EmojiEditText etEmojiDescription = rootView.findViewById(id);
      if (etEmojiDescription == null) {
        break missingId;
      }

      id = R.id.etFirstQuestion;
      AppCompatEditText etFirstQuestion = rootView.findViewById(id);
      if (etFirstQuestion == null) {
        break missingId;
      }

      id = R.id.etGenericInput;
      AppCompatEditText etGenericInput = rootView.findViewById(id);
      if (etGenericInput == null) {
        break missingId;
      }

      id = R.id.llEmoji;
      LinearLayout llEmoji = rootView.findViewById(id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.llFirstQuestion;
      LinearLayout llFirstQuestion = rootView.findViewById(id);
      if (llFirstQuestion == null) {
        break missingId;
      }

      id = R.id.llSmokingButtons;
      LinearLayout llSmokingButtons = rootView.findViewById(id);
      if (llSmokingButtons == null) {
        break missingId;
      }

      id = R.id.llSubDescription;
      LinearLayout llSubDescription = rootView.findViewById(id);
      if (llSubDescription == null) {
        break missingId;
      }

      id = R.id.npHeight;
      // The null check only catches a missing view; a view of the wrong class under this id fails
      // at the assignment's cast first.
      NumberPicker npHeight = rootView.findViewById(id);
      if (npHeight == null) {
        break missingId;
      }

      id = R.id.toolbarx;
      Toolbar toolbarx = rootView.findViewById(id);
      if (toolbarx == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root cast needs a ConstraintLayout at
      // the top of the layout.
      return new ActivityEditMyProfileInputBinding((ConstraintLayout) rootView, actvTitle, btnSmokingNever, btnSmokingRegularly, btnSmokingSocially, etDescription, etEmojiDescription, etFirstQuestion, etGenericInput, llEmoji, llFirstQuestion, llSmokingButtons, llSubDescription, npHeight, toolbarx, tvDescription);
    }
    // Example: if llEmoji is absent, the eight lookups before it succeed, the break leaves id at
    // R.id.llEmoji, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
