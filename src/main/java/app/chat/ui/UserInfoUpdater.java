/*
 * Receives a (User, Menu) pair and refreshes the chat header from it. It stores the user on the
 * fragment, sets the name, may post a ChatCallLinks event, sets the remove, block, unblock and tag
 * items, loads the primary photo, computes videoCallAllowed, logs link details, and sets the call
 * item's icon and visibility. Every decision reads the user's link, where forwardLink and
 * reverseLink may each be missing; each read falls back to null, 0 or false instead of throwing.
 * The fragment's binding must be set before accept runs, or UninitializedPropertyAccessException
 * is thrown.
 */
package app.chat.ui;

import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;
import kotlin.UninitializedPropertyAccessException;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatImageView;

import app.api.events.EventBus;
import app.databinding.MainLayoutBinding;
import app.event.model.ChatCallLinks;
import app.groups.places.ImageViewExKt;
import app.groups.places.Preset;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.PeopleInteractiveState;
import com.tordatix.helium.datamodel.Photo;
import com.tordatix.helium.datamodel.ReversedLink;
import com.tordatix.helium.datamodel.User;
import com.tordatix.helium.datasource.network.retrofit.dto.CallRequestType;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.Pair;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;



public final class UserInfoUpdater implements Consumer {
    /**
     * The fragment whose binding, localUpdateUser and videoCallAllowed this consumer reads and
     * writes. All of that work happens in accept.
     */
    public final ChatWrapperFragment fragment;

    public UserInfoUpdater(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object o) {
        ChatWrapperFragment chatWrapperFragment = this.fragment;
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;
        // The pair's first element must be a User and its second a Menu; any other type fails the
        // casts with ClassCastException.
        Pair<?, ?> pair = (Pair<?, ?>) o;
        // requireNonNull throws NullPointerException here if the fragment reference is null,
        // before any state is written.
        Objects.requireNonNull(chatWrapperFragment);
        User user = (User) pair.getFirst();
        // Neither element is null-checked: a null User fails at getName below, and a null Menu
        // fails at the first findItem.
        Menu menu = (Menu) pair.getSecond();
        Log.d(chatWrapperFragment.getSimpleName(), "takeUser() -> user = " + user);
        // This is written before the binding check, so the fragment holds the latest user even if
        // the check below throws.
        chatWrapperFragment.localUpdateUser = user;
        MainLayoutBinding mainLayoutBinding = chatWrapperFragment.binding;
        // binding is a late-initialized field. Reading it before it is set throws
        // UninitializedPropertyAccessException, and the throw null line is never reached.
        if (mainLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        mainLayoutBinding.nameText.setText(user.getName());
        Link link = user.getLink();
        ForwardLinkSet forwardLink;
        String callRequest;
        // A null link, forward link or request all give null. Only that null case can lead to
        // posting a call event.
        if (link != null && (forwardLink = link.getForwardLink()) != null) {
            callRequest = forwardLink.getCallRequest();
        } else {
            callRequest = null;
        }
        // Post a call event when only the other side requested a video or voice call
        checkCallRequest: {
            // Example: with a null forward request and a reverse request equal to the voice code,
            // the video test falls through, the voice test matches, and the event is posted. A
            // reverse value matching neither code breaks out without posting.
            if (callRequest == null) {
                Link link2 = user.getLink();
                ReversedLink reverseLink;
                String reverseCallRequest;
                if (link2 != null && (reverseLink = link2.getReverseLink()) != null) {
                    reverseCallRequest = reverseLink.getCallRequest();
                } else {
                    reverseCallRequest = null;
                }
                // Requests are compared with CallRequestType codes through Objects.equals, so a
                // null reverse request matches neither code.
                if (!Objects.equals(reverseCallRequest, CallRequestType.VIDEO_CALL_REQUESTED.getCode())) {
                    Link link3 = user.getLink();
                    ReversedLink reverseLink2;
                    String reverseCallRequest2;
                    if (link3 != null && (reverseLink2 = link3.getReverseLink()) != null) {
                        reverseCallRequest2 = reverseLink2.getCallRequest();
                    } else {
                        reverseCallRequest2 = null;
                    }
                    if (!Objects.equals(reverseCallRequest2, CallRequestType.VOICE_CALL_REQUESTED.getCode())) {
                        break checkCallRequest;
                    }
                }
                // The event wraps the whole user and goes to the shared EventBus instance. Nothing
                // here waits for a reply.
                EventBus.instance.post(new ChatCallLinks(user));
            }
        }
        // This result is used without a null check, as are the block and unblock lookups below.
        // The menu must contain these items, or NullPointerException follows.
        MenuItem findItem = menu.findItem(R.id.action_chat_user_detail_remove_member);
        // Remove-member is shown only when the forward state is one of these three. A missing link
        // gives null, which is not in the list, so the item is hidden.
        PeopleInteractiveState[] states = new PeopleInteractiveState[3];
        PeopleInteractiveState initiateState = PeopleInteractiveState.CONVERSATION_READ_INITIATE;
        boolean callVisible = false;
        states[0] = initiateState;
        states[1] = PeopleInteractiveState.CONVERSATION_READ_REPLY;
        states[2] = PeopleInteractiveState.CONVERSATION_UNREAD;
        List<PeopleInteractiveState> s = Arrays.asList(states);
        Link link4 = user.getLink();
        ForwardLinkSet forwardLink2;
        PeopleInteractiveState forwardState;
        if (link4 != null && (forwardLink2 = link4.getForwardLink()) != null) {
            forwardState = forwardLink2.getState();
        } else {
            forwardState = null;
        }
        findItem.setVisible(s.contains(forwardState));
        MenuItem blockItem = menu.findItem(R.id.action_chat_user_detail_block_member);
        Link link5 = user.getLink();
        ForwardLinkSet forwardLink3;
        String chatRestriction;
        if (link5 != null && (forwardLink3 = link5.getForwardLink()) != null) {
            chatRestriction = forwardLink3.getChatRestriction();
        } else {
            chatRestriction = null;
        }
        // Block is shown unless the forward restriction equals "blocked". Unblock below is its
        // exact complement, so exactly one of the two is visible.
        blockItem.setVisible(!Objects.equals(chatRestriction, "blocked"));
        MenuItem unblockItem = menu.findItem(R.id.action_chat_user_detail_unblock_member);
        Link link6 = user.getLink();
        ForwardLinkSet forwardLink4;
        String chatRestriction2;
        if (link6 != null && (forwardLink4 = link6.getForwardLink()) != null) {
            chatRestriction2 = forwardLink4.getChatRestriction();
        } else {
            chatRestriction2 = null;
        }
        unblockItem.setVisible(Objects.equals(chatRestriction2, "blocked"));
        MenuItem findItem2 = menu.findItem(R.id.action_chat_user_detail_tag_member);
        // Unlike the items above, the tag item may be absent. When it is present, it shows only
        // for a null or blank restriction, so a value of " " counts as none.
        if (findItem2 != null) {
            Link link7 = user.getLink();
            ForwardLinkSet forwardLink5;
            String chatRestriction3;
            if (link7 != null && (forwardLink5 = link7.getForwardLink()) != null) {
                chatRestriction3 = forwardLink5.getChatRestriction();
            } else {
                chatRestriction3 = null;
            }
            findItem2.setVisible(chatRestriction3 == null || StringsKt.isBlank(chatRestriction3));
        }
        // Finds the first photo whose primary is Boolean.TRUE; a null primary is skipped. An empty
        // list or no match leaves obj null, and getPhotos() is iterated directly, so it must not
        // be null.
        Iterator<Photo> it = user.getPhotos().iterator();
        Object obj;
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (!Objects.equals(((Photo) obj).getPrimary(), Boolean.TRUE));
        Photo photo = (Photo) obj;
        // A photo string is loaded into cameraIcon with PRESET_4 only when there is a primary
        // photo and its string is not null; otherwise the view is left as it was.
        if (photo != null) {
            String photo2 = photo.getPhoto();
            if (photo2 != null) {
                MainLayoutBinding mainLayoutBinding2 = chatWrapperFragment.binding;
                if (mainLayoutBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AppCompatImageView appCompatImageView = mainLayoutBinding2.cameraIcon;
                ImageViewExKt.loadNearbyPhoto(appCompatImageView, photo2, Preset.PRESET_4);
            }
        }
        // s2 holds the two forward states that enable calls at once when every earlier check
        // passes. CONVERSATION_READ_INITIATE is handled separately further down.
        List<PeopleInteractiveState> s2 = Arrays.asList(new PeopleInteractiveState[]{PeopleInteractiveState.CONVERSATION_UNREAD,
                PeopleInteractiveState.CONVERSATION_READ_REPLY});
        Link link9 = user.getLink();
        ForwardLinkSet forwardLink6;
        Long messageDate;
        long forwardMessageDate;
        // A missing link, forward link or date becomes 0, which fails the > 0 test below and so
        // disables calls.
        if (link9 != null && (forwardLink6 = link9.getForwardLink()) != null
                && (messageDate = forwardLink6.getMessageDate()) != null) {
            forwardMessageDate = messageDate;
        } else {
            forwardMessageDate = 0L;
        }
        boolean z;
        // Calls are allowed only if all of these hold: both message dates are above 0; deleted and
        // locked pass the Boolean.FALSE check; the forward restriction is null or blank; both block flags pass the Boolean.FALSE check, with a missing side failing;
        // and the forward state is in s2 or, with a reverse date above 0, is
        // CONVERSATION_READ_INITIATE.
        computeCallEnabled: {
            // Example: dates 5 and 7, deleted and locked FALSE, restriction "", both blocks FALSE
            // and state CONVERSATION_READ_INITIATE. The state is not in s2, but the reverse date 7
            // is above 0, so z is true.
            if (forwardMessageDate > 0L) {
                Link link10 = user.getLink();
                ReversedLink reverseLink3;
                Long messageDate2;
                long reverseMessageDate;
                if (link10 != null && (reverseLink3 = link10.getReverseLink()) != null
                        && (messageDate2 = reverseLink3.getMessageDate()) != null) {
                    reverseMessageDate = messageDate2;
                } else {
                    reverseMessageDate = 0L;
                }
                if (reverseMessageDate > 0L) {
                    Boolean deleted = user.getDeleted();
                    Boolean notSet = Boolean.FALSE;
                    // deleted must equal Boolean.FALSE exactly, so a null deleted flag fails here
                    // just as TRUE does.
                    if (Objects.equals(deleted, notSet)) {
                        Link link11 = user.getLink();
                        ForwardLinkSet forwardLink7;
                        String restriction;
                        if (link11 != null && (forwardLink7 = link11.getForwardLink()) != null) {
                            restriction = forwardLink7.getChatRestriction();
                        } else {
                            restriction = null;
                        }
                        if ((restriction == null || StringsKt.isBlank(restriction))
                                && Objects.equals(user.getLocked(), notSet)) {
                            Link link13 = user.getLink();
                            ReversedLink reverseLink6;
                            boolean reverseNotBlocked;
                            // A null block flag also fails, since only Boolean.FALSE counts as not
                            // blocked.
                            if (link13 != null && (reverseLink6 = link13.getReverseLink()) != null) {
                                reverseNotBlocked = Objects.equals(reverseLink6.getBlock(), notSet);
                            } else {
                                reverseNotBlocked = false;
                            }
                            if (reverseNotBlocked) {
                                Link link14 = user.getLink();
                                ForwardLinkSet forwardLink8;
                                boolean forwardNotBlocked;
                                if (link14 != null && (forwardLink8 = link14.getForwardLink()) != null) {
                                    forwardNotBlocked = Objects.equals(forwardLink8.getBlock(), notSet);
                                } else {
                                    forwardNotBlocked = false;
                                }
                                if (forwardNotBlocked) {
                                    Link link15 = user.getLink();
                                    ForwardLinkSet forwardLink11;
                                    PeopleInteractiveState state2;
                                    if (link15 != null && (forwardLink11 = link15.getForwardLink()) != null) {
                                        state2 = forwardLink11.getState();
                                    } else {
                                        state2 = null;
                                    }
                                    // A state in s2 enables calls at once, without the
                                    // reverse-date check that follows.
                                    if (s2.contains(state2)) {
                                        z = true;
                                        break computeCallEnabled;
                                    }
                                    Link link16 = user.getLink();
                                    ReversedLink reverseLink9;
                                    Long messageDate3;
                                    long reverseMessageDate2;
                                    if (link16 != null && (reverseLink9 = link16.getReverseLink()) != null
                                            && (messageDate3 = reverseLink9.getMessageDate()) != null) {
                                        reverseMessageDate2 = messageDate3;
                                    } else {
                                        reverseMessageDate2 = 0L;
                                    }
                                    if (reverseMessageDate2 > 0L) {
                                        Link link17 = user.getLink();
                                        ForwardLinkSet forwardLink12;
                                        PeopleInteractiveState state3;
                                        if (link17 != null && (forwardLink12 = link17.getForwardLink()) != null) {
                                            state3 = forwardLink12.getState();
                                        } else {
                                            state3 = null;
                                        }
                                        // Enum constants are compared by reference here. Any other
                                        // state, including null, falls through to false.
                                        if (state3 == PeopleInteractiveState.CONVERSATION_READ_INITIATE) {
                                            z = true;
                                            break computeCallEnabled;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check falls through to here, so the default is calls disabled; only the
            // two break statements set true.
            z = false;
        }
        // The result is written to the fragment field and logged below. No menu item in this
        // method depends on it.
        chatWrapperFragment.videoCallAllowed = z;
        Link link18 = user.getLink();
        // These debug logs read the link again for each line and print null for any missing level.
        Log.d("ChatWrapperFragment", "forwardLink = " + (link18 == null ? null : link18.getForwardLink()));
        Link link19 = user.getLink();
        Log.d("ChatWrapperFragment", "reverseLink = " + (link19 == null ? null : link19.getReverseLink()));
        Link link20 = user.getLink();
        ForwardLinkSet forwardLink14;
        Long messageDate4;
        if (link20 != null && (forwardLink14 = link20.getForwardLink()) != null) {
            messageDate4 = forwardLink14.getMessageDate();
        } else {
            messageDate4 = null;
        }
        Log.d("ChatWrapperFragment", "forwardLink.messageDate = " + messageDate4);
        Link link21 = user.getLink();
        ReversedLink reverseLink11;
        Long messageDate5;
        if (link21 != null && (reverseLink11 = link21.getReverseLink()) != null) {
            messageDate5 = reverseLink11.getMessageDate();
        } else {
            messageDate5 = null;
        }
        Log.d("ChatWrapperFragment", "reverseLink.messageDate = " + messageDate5);
        // This logs the stored field rather than z, so it shows the value just written.
        Log.d("ChatWrapperFragment", "callEnabled = " + Boolean.valueOf(chatWrapperFragment.videoCallAllowed));
        Link link22 = user.getLink();
        ForwardLinkSet forwardLink16;
        PeopleInteractiveState state;
        if (link22 != null && (forwardLink16 = link22.getForwardLink()) != null) {
            state = forwardLink16.getState();
        } else {
            state = null;
        }
        Log.d("ChatWrapperFragment", "user.link?.forwardLink?.state = " + state);
        // The call item's icon follows the fragment's isVideo flag: the video-end drawable when it
        // is true, otherwise the voice-end drawable.
        MenuItem findItem3 = menu.findItem(R.id.action_chat_call);
        if (findItem3 != null) {
            Drawable drawable;
            if (chatWrapperFragment.isVideo) {
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                Context requireContext = chatWrapperFragment.requireContext();
                drawable = ContextCompat.getDrawable(requireContext, R.drawable.ic_video_end_small);
            } else {
                Context requireContext = chatWrapperFragment.requireContext();
                drawable = ContextCompat.getDrawable(requireContext, R.drawable.ic_voice_end_small);
            }
            findItem3.setIcon(drawable);
        }
        MenuItem findItem4 = menu.findItem(R.id.action_chat_call);
        if (findItem4 != null) {
            MainLayoutBinding mainLayoutBinding3 = chatWrapperFragment.binding;
            if (mainLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The call item is visible when either overlay is VISIBLE (0). The first overlay is
            // checked only when the second is not visible; if both are hidden or gone, callVisible
            // stays false.
            if (mainLayoutBinding3.secondOverlay.getVisibility() != 0) {
                MainLayoutBinding mainLayoutBinding4 = chatWrapperFragment.binding;
                if (mainLayoutBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (mainLayoutBinding4.firstOverlay.getVisibility() == 0) {
                    callVisible = true;
                }
            } else {
                callVisible = true;
            }
            // When this lookup is null nothing is set, and for that same id the icon step above
            // was skipped too.
            findItem4.setVisible(callVisible);
        }
    }
}
