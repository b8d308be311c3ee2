/*
 * Closes the photo-like prompt without a result. On any Rx event it reports result code 0 with an
 * empty Intent to the target fragment, if one is set, and then dismisses the prompt.
 */
package app.chat.photolike;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import androidx.fragment.app.Fragment;



public final class DismissWithoutResultAction implements Consumer<Object> {
  public final PhotoLikePromptFragment owner;

  public DismissWithoutResultAction(PhotoLikePromptFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Object it) {
    PhotoLikePromptFragment this$0 = this.owner;
    PhotoLikePromptFragment.Companion companion = PhotoLikePromptFragment.Companion;
    Fragment target = this$0.getTargetFragment();
    // With no target fragment nothing is reported, but the prompt is still dismissed.
    if (target != null) {
      target.onActivityResult(this$0.getTargetRequestCode(), 0, new Intent());
    }
    this$0.dismiss();
  }
}
