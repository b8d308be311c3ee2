/*
 * Applies a user update to the chat screen. It marks a fake chat photo and picks a restriction or
 * greeting layout from the forward link's chat restriction and state. It then sets the call and
 * video call icons from the message dates in both link directions, shows the encrypted label when
 * a public key exists, and stores the user's name. Every link level is null-checked on the way. A
 * non-null user leads to exactly one updateViewVisibility call.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.PeopleInteractiveState;
import com.tordatix.helium.datamodel.PeopleUserMetadata;
import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.ReversedLink;
import com.tordatix.helium.datamodel.User;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class UserUpdateConsumer
        implements Consumer {
    public final ChatFragment fragment;

    public UserUpdateConsumer(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public void accept(Object object) {
        ChatFragment chatFragment = this.fragment;
        User user = (User)object;
        Log.d(chatFragment.getSimpleName(), "user update:" + user);
        if (user != null) {
            TextView fakePhotoLabel = chatFragment.getBinding().tagPhotoFake;
            Iterator<Photo> iterator = user.getPhotos().iterator();
            Photo chatPhoto;
            do {
                if (!iterator.hasNext()) {
                    chatPhoto = null;
                    break;
                }
                chatPhoto = iterator.next();
            } while (!Boolean.TRUE.equals(chatPhoto.getChat()));
            // The label is VISIBLE only when a chat photo exists and its fake flag is true.
            // Otherwise it is INVISIBLE, which, unlike GONE, keeps its space in the layout.
            fakePhotoLabel.setVisibility(chatPhoto != null && Boolean.TRUE.equals(chatPhoto.getFake()) ? 0 : 4);
            // A greeting counts as sent when the forward link state is HI_READ or HI_UNREAD. A
            // missing link, forward link or state gives null, which the list does not contain, so
            // saidHi is false.
            List<PeopleInteractiveState> hiStates = Arrays.asList(PeopleInteractiveState.HI_READ, PeopleInteractiveState.HI_UNREAD);
            Link link = user.getLink();
            ForwardLinkSet forwardLink = link == null ? null : link.getForwardLink();
            boolean saidHi = hiStates.contains(forwardLink == null ? null : forwardLink.getState());
            String chatRestriction = forwardLink == null ? null : forwardLink.getChatRestriction();
            // A known restriction picks its own layout; otherwise the default visibility applies.
            restriction: {
                // Switching on a null String throws NullPointerException, so a null restriction
                // bypasses the switch and goes straight to the greeting check.
                if (chatRestriction != null) {
                    // Each known restriction sets its own views and leaves the labelled block, so
                    // the greeting check below runs only for a null or unrecognised restriction,
                    // which falls through default.
                    switch (chatRestriction) {
                        case "link_locked": {
                            // A lock with an end date counts as temporary and gets the yellow
                            // background and temporary text; a lock without one is permanent and
                            // gets red and the permanent text.
                            boolean temporary = user.getLockedUntilDate() != null;
                            ViewGroup container = chatFragment.getBinding().includeLockUserByAdmin.root;
                            int colorRes = temporary ? R.color.yellow : R.color.red;
                            int color;
                            // From API 23 the color is resolved through the context, which is null
                            // when the fragment is detached; 0, a fully transparent color, is used
                            // then. Older versions use Resources.getColor.
                            if (Build.VERSION.SDK_INT >= 23) {
                                Context context = chatFragment.getContext();
                                color = context == null ? 0 : context.getColor(colorRes);
                            } else {
                                color = chatFragment.getResources().getColor(colorRes);
                            }
                            container.setBackgroundColor(color);
                            chatFragment.getBinding().includeLockUserByAdmin.lockedText.setTextColor(temporary ? -16777216 : -1);
                            chatFragment.getBinding().includeLockUserByAdmin.lockedText.setText(temporary ? R.string.user_temporary_locked_by_admin : R.string.user_permamently_locked_by_admin);
                            // Across the cases exactly one flag is true: inactive sets the first,
                            // link_locked and locked the second, link_blocked, blocked and
                            // not_match the third, user_deleted the fourth, contact_limit the
                            // fifth, and the greeting path can set only the sixth.
                            chatFragment.updateViewVisibility(false, true, false, false, false, false);
                            break restriction;
                        }
                        case "user_deleted":
                            chatFragment.updateViewVisibility(false, false, false, true, false, false);
                            break restriction;
                        case "locked":
                            // locked reuses the admin-lock layout but changes only its text, so it
                            // keeps whatever background and text color that layout last had.
                            chatFragment.getBinding().includeLockUserByAdmin.lockedText.setText(R.string.chat_your_account_locked);
                            chatFragment.updateViewVisibility(false, true, false, false, false, false);
                            break restriction;
                        case "link_blocked":
                            // link_blocked and not_match hide the unblock button, while blocked
                            // shows it. Each case sets the message and the button together because
                            // the shared block layout keeps the last values it was given.
                            chatFragment.getBinding().tvBlockUser.messageText.setText(R.string.you_are_blocked_warning);
                            chatFragment.getBinding().tvBlockUser.unblockButton.setVisibility(8);
                            chatFragment.updateViewVisibility(false, false, true, false, false, false);
                            break restriction;
                        case "blocked":
                            chatFragment.getBinding().tvBlockUser.unblockButton.setVisibility(0);
                            chatFragment.getBinding().tvBlockUser.messageText.setText(R.string.they_are_blocked_warning);
                            chatFragment.updateViewVisibility(false, false, true, false, false, false);
                            break restriction;
                        case "inactive":
                            chatFragment.updateViewVisibility(true, false, false, false, false, false);
                            break restriction;
                        case "contact_limit":
                            chatFragment.updateViewVisibility(false, false, false, false, true, false);
                            break restriction;
                        case "not_match":
                            chatFragment.getBinding().tvBlockUser.messageText.setText(R.string.chat_not_match);
                            chatFragment.getBinding().tvBlockUser.unblockButton.setVisibility(8);
                            chatFragment.updateViewVisibility(false, false, true, false, false, false);
                            break restriction;
                        default:
                            break;
                    }
                }
                // Both branches make the same call, since the sixth flag equals saidHi either way.
                if (saidHi) {
                    chatFragment.updateViewVisibility(false, false, false, false, false, saidHi);
                } else {
                    chatFragment.updateViewVisibility(false, false, false, false, false, false);
                }
            }
            // Call icons depend on whether both sides have sent a message.
            ImageView callIcon = (ImageView)chatFragment.getBinding().panelAddition.findViewById(R.id.img_call);
            if (callIcon != null) {
                Link callLink = user.getLink();
                ForwardLinkSet sentLink = callLink == null ? null : callLink.getForwardLink();
                Long sentDate = sentLink == null ? null : sentLink.getMessageDate();
                int icon;
                if ((sentDate == null ? 0L : sentDate) > 0L) {
                    Link replyLink = user.getLink();
                    ReversedLink receivedLink = replyLink == null ? null : replyLink.getReverseLink();
                    Long receivedDate = receivedLink == null ? null : receivedLink.getMessageDate();
                    icon = (receivedDate == null ? 0L : receivedDate) > 0L ? 2131231299 : 2131231301;
                } else {
                    icon = 2131231301;
                }
                callIcon.setImageResource(icon);
            }
            // Same rule as the call icon, with its own pair of resources for video calls.
            ImageView videoCallIcon = (ImageView)chatFragment.getBinding().panelAddition.findViewById(R.id.img_videocall);
            if (videoCallIcon != null) {
                Link callLink = user.getLink();
                ForwardLinkSet sentLink = callLink == null ? null : callLink.getForwardLink();
                Long sentDate = sentLink == null ? null : sentLink.getMessageDate();
                int icon;
                if ((sentDate == null ? 0L : sentDate) > 0L) {
                    Link replyLink = user.getLink();
                    ReversedLink receivedLink = replyLink == null ? null : replyLink.getReverseLink();
                    Long receivedDate = receivedLink == null ? null : receivedLink.getMessageDate();
                    icon = (receivedDate == null ? 0L : receivedDate) > 0L ? 2131231296 : 2131231297;
                } else {
                    icon = 2131231297;
                }
                videoCallIcon.setImageResource(icon);
            }
            // The key from the user's metadata takes priority; the user's own pubkey is used only
            // when the metadata or its key is null.
            PeopleUserMetadata metadata = user.getMetadata();
            String publicKey = metadata == null ? null : metadata.getPublicKey();
            if (publicKey == null) {
                publicKey = user.getPubkey();
            }
            TextView encryptedLabel = (AppCompatTextView)chatFragment.getBinding().includeChatboxSection.getRoot().findViewById(R.id.tv_encrypted_msg);
            if (encryptedLabel != null) {
                // An empty key counts as absent: the label is VISIBLE only for a non-empty key and
                // GONE otherwise.
                encryptedLabel.setVisibility(publicKey != null && publicKey.length() != 0 ? 0 : 8);
            }
        }
        String name = user.getName();
        // A missing name is stored as an empty string, so this assignment never leaves userName
        // null.
        chatFragment.userName = name == null ? "" : name;
    }
}
