/*
 * Binds dialog_content, a LinearLayout with four groups of a LinearLayout, a checkbox and a text
 * view, plus an included comment block with its own binding. inflate creates the tree and passes
 * its root to bind. bind resolves the twelve group views in order, then finds the include's root
 * and binds it with CommentInputBinding.bind. The constructor is called only when every lookup
 * succeeds, with the root cast to LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for dialog_content: one final field per view the layout gives an id, included layouts as
 * their own bindings.
 */
public final class DialogContentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final LinearLayout nameLayout;

  public final AppCompatCheckBox cbReportName;

  public final AppCompatTextView name;

  public final LinearLayout occupationLayout;

  public final AppCompatCheckBox cbReportOccupation;

  public final AppCompatTextView occupation;

  public final LinearLayout descriptionLayout;

  public final AppCompatCheckBox cbReportDescription;

  public final AppCompatTextView description;

  public final LinearLayout firstQuestionLayout;

  public final AppCompatCheckBox cbReportFirstQuestion;

  public final AppCompatTextView firstQuestion;

  /**
   * A nested binding rather than a view; the included views are reached through its fields, not
   * through this class.
   */
  public final CommentInputBinding includeComment;

  /**
   * Parameters come in triples of layout, checkbox and text, with the nested binding last; the
   * triples share types, so a shifted argument still compiles.
   */
  public DialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nameLayout, @NonNull AppCompatCheckBox cbReportName,
      @NonNull AppCompatTextView name,
      @NonNull LinearLayout occupationLayout, @NonNull AppCompatCheckBox cbReportOccupation,
      @NonNull AppCompatTextView occupation,
      @NonNull LinearLayout descriptionLayout, @NonNull AppCompatCheckBox cbReportDescription,
      @NonNull AppCompatTextView description,
      @NonNull LinearLayout firstQuestionLayout, @NonNull AppCompatCheckBox cbReportFirstQuestion,
      @NonNull AppCompatTextView firstQuestion,
      @NonNull CommentInputBinding includeComment) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.cbReportName = cbReportName;
    this.name = name;
    this.occupationLayout = occupationLayout;
    this.cbReportOccupation = cbReportOccupation;
    this.occupation = occupation;
    this.descriptionLayout = descriptionLayout;
    this.cbReportDescription = cbReportDescription;
    this.description = description;
    this.firstQuestionLayout = firstQuestionLayout;
    this.cbReportFirstQuestion = cbReportFirstQuestion;
    this.firstQuestion = firstQuestion;
    this.includeComment = includeComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the new root for bind, while the parent, if given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every view by its id. The first one missing aborts with a NullPointerException naming
   * its resource.
   */
  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name whichever one
    // failed.
    int id;
    missingId: {
      id = R.id.nameLayout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.cbReportName;
      AppCompatCheckBox cbReportName = rootView.findViewById(id);
      if (cbReportName == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.occupationLayout;
      LinearLayout occupationLayout = rootView.findViewById(id);
      if (occupationLayout == null) {
        break missingId;
      }

      id = R.id.cbReportOccupation;
      AppCompatCheckBox cbReportOccupation = rootView.findViewById(id);
      if (cbReportOccupation == null) {
        break missingId;
      }

      id = R.id.occupation;
      AppCompatTextView occupation = rootView.findViewById(id);
      if (occupation == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.cbReportDescription;
      AppCompatCheckBox cbReportDescription = rootView.findViewById(id);
      if (cbReportDescription == null) {
        break missingId;
      }

      // R.id values are shared across the whole app, so other layouts may use the same description
      // id; the search stays inside this tree because it starts at rootView.
      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.firstQuestionLayout;
      LinearLayout firstQuestionLayout = rootView.findViewById(id);
      if (firstQuestionLayout == null) {
        break missingId;
      }

      id = R.id.cbReportFirstQuestion;
      AppCompatCheckBox cbReportFirstQuestion = rootView.findViewById(id);
      if (cbReportFirstQuestion == null) {
        break missingId;
      }

      id = R.id.firstQuestion;
      AppCompatTextView firstQuestion = rootView.findViewById(id);
      if (firstQuestion == null) {
        break missingId;
      }

      id = R.id.includeComment;
      // Kept as a plain View because the include is handed to another binding, which types its
      // children.
      View includeCommentView = rootView.findViewById(id);
      // Checked before the nested bind, so a missing include is reported under includeComment's
      // own name.
      if (includeCommentView == null) {
        break missingId;
      }
      // The nested bind is given only the include's root, so its lookups start there; anything it
      // throws passes straight through this method.
      CommentInputBinding includeComment = CommentInputBinding.bind(includeCommentView);

      // All twelve views and the nested binding are non-null here; the root cast needs
      // dialog_content to have a LinearLayout root.
      return new DialogContentBinding((LinearLayout) rootView, nameLayout, cbReportName, name, occupationLayout, cbReportOccupation, occupation, descriptionLayout, cbReportDescription, description, firstQuestionLayout, cbReportFirstQuestion, firstQuestion, includeComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
