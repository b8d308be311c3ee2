package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordatix.helium.R;

/**
 * Binding for dialog_content: one final field per view the layout gives an id, included layouts as
 * their own bindings.
 */
public final class DialogContentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final CommentInputBinding includeComment;

  public DialogContentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentInputBinding includeComment) {
    this.rootView = rootView;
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
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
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
  public static DialogContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeComment;
      View includeCommentView = rootView.findViewById(id);
      if (includeCommentView == null) {
        break missingId;
      }
      CommentInputBinding includeComment = CommentInputBinding.bind(includeCommentView);

      return new DialogContentBinding((LinearLayout) rootView, includeComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
