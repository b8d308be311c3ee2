/*
 * Sends the user's photo like back to the prompt's target fragment. On any Rx event it builds a
 * PhotoLike from four values: the recipient, the photo's getPhoto() value, the liked flag and the
 * typed message. It delivers this as the "extra-output-photo-like" extra with an OK result and
 * then dismisses the prompt.
 */
package app.chat.photolike;

import android.content.Intent;

import io.reactivex.functions.Consumer;
import android.text.Editable;

import androidx.fragment.app.Fragment;

import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.PhotoLike;



public final class SendPhotoLikeAction implements Consumer<Object> {
  public final boolean $checkIsLiked;
  public final Photo $inputPhoto;
  public final String $inputRecipient;
  public final PhotoLikePromptFragment owner;

  /**
   * Recipient, photo and liked flag are captured once here and are the same for every event this
   * action receives.
   */
  public SendPhotoLikeAction(PhotoLikePromptFragment owner, String inputRecipient, Photo inputPhoto, boolean checkIsLiked) {
    this.owner = owner;
    this.$inputRecipient = inputRecipient;
    this.$inputPhoto = inputPhoto;
    this.$checkIsLiked = checkIsLiked;
  }

  @Override
  public final void accept(Object it) {
    PhotoLikePromptFragment this$0 = this.owner;
    String $inputRecipient = this.$inputRecipient;
    Photo $inputPhoto = this.$inputPhoto;
    boolean $checkIsLiked = this.$checkIsLiked;
    PhotoLikePromptFragment.Companion companion = PhotoLikePromptFragment.Companion;
    Fragment target = this$0.getTargetFragment();
    if (target != null) {
      int targetRequest = this$0.getTargetRequestCode();
      Intent intent = new Intent();
      Editable editable = this$0.getBinding().acetPhotoLikeMessage.getText();
      String text = editable == null ? null : editable.toString();
      // A missing Editable or null text becomes an empty message, so the PhotoLike never carries a
      // null message.
      if (text == null) {
        text = "";
      }
      String photo = $inputPhoto.getPhoto();
      intent.putExtra("extra-output-photo-like", new PhotoLike($inputRecipient, photo, $checkIsLiked, text));
      // -1 is Activity.RESULT_OK
      target.onActivityResult(targetRequest, -1, intent);
    }
    // Dismissal happens whether or not a target fragment was set, so with no target the like is
    // not delivered anywhere.
    this$0.dismiss();
  }
}
