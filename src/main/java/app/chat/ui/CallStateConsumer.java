/*
 * Reacts to call-link updates for the chat's user and moves its ChatWrapperFragment through the
 * call lifecycle by comparing two call-request codes: the forward link's, which is ours, and the
 * reverse link's, which is the other side's. accept() ignores updates about any other user, then
 * tests in a fixed order: outgoing voice, outgoing video, incoming voice, incoming video, accepted
 * by the other side, ended, and accepted by us. It shares state with the fragment by writing its
 * isVideo flag and countDownTimer field and by reading its binding, preferences and fragment
 * manager. Most branches return once handled, so the order of the checks decides which state wins.
 */
package app.chat.ui;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;
import kotlin.UninitializedPropertyAccessException;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.databinding.MainLayoutBinding;
import app.event.model.ChatCallLinks;
import app.groups.places.EventLogger;
import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.ForwardLinkSet;
import com.tordatix.helium.datamodel.Link;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.ReversedLink;
import com.tordatix.helium.datamodel.User;
import com.tordatix.helium.datasource.network.retrofit.dto.CallRequestType;
import kotlin.jvm.internal.Intrinsics;

public final class CallStateConsumer implements Consumer {
    /**
     * The fragment whose call UI this consumer drives; the same instance is read and written on
     * every update.
     */
    public final ChatWrapperFragment chatFragment;

    public CallStateConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.chatFragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment chatFragment = this.chatFragment;
        ChatCallLinks chatCallLinks = (ChatCallLinks) obj;
        int flags = ChatWrapperFragment.DEFAULT_FLAGS;

        // Only updates about the user this chat shows are handled; anything else falls through
        // with no effect. Objects.equals is used, so two null ids count as a match.
        if (Objects.equals(chatFragment.getUserData().getId(), chatCallLinks.getUser().getId())) {
            String callRequest;
            CallReceivedDialog callReceivedDialog = null;
            // result first holds the found or new CallReceivedDialog and later holds the request
            // code that picks which event to log; only the incoming branches set it, and they
            // return, so it is null on the later paths until reassigned.
            Object result = null;

            User user = chatCallLinks.getUser();
            Link link2 = user.getLink();
            // Either link may be absent; every read of a request code below guards against null
            // and treats a missing link like a missing code.
            ForwardLinkSet forwardLink = link2 == null ? null : link2.getForwardLink();
            Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> user.f.callRequest = " + (forwardLink == null ? null : forwardLink.getCallRequest()));
            Link link3 = user.getLink();
            ReversedLink reverseLink = link3 == null ? null : link3.getReverseLink();
            Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> user.r.callRequest = " + (reverseLink == null ? null : reverseLink.getCallRequest()));

            // Outgoing voice call the other side has not answered yet
            if (Objects.equals(forwardLink == null ? null : forwardLink.getCallRequest(), CallRequestType.VOICE_CALL_REQUESTED.getCode())) {
                if (reverseLink == null) {
                    callRequest = null;
                } else {
                    callRequest = reverseLink.getCallRequest();
                }

                // The outgoing branch applies only while the other side has written no code; null,
                // empty and whitespace-only codes all count as no answer yet.
                if (callRequest == null || StringsKt.isBlank(callRequest)) {
                    // A running timer means this outgoing call was already set up; the update then
                    // falls through to the return inside the later block, because our forward code
                    // is not blank, so repeated updates never restart the timer.
                    if (chatFragment.countDownTimer == null) {
                        chatFragment.isVideo = false;
                        Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> I attempted to CALL someone");
                        // forwardLink cannot be null here, because its code matched the voice
                        // request. Timer length is expiry minus last request time, with the
                        // current time used for either missing value: expiry 90_000 and last
                        // request 30_000 give a 60_000 ms timer.
                        Long callRequestExpiry = forwardLink.getCallRequestExpiry();
                        long millis = callRequestExpiry == null ? System.currentTimeMillis() : callRequestExpiry.longValue();
                        Long callLastRequestDate = forwardLink.getCallLastRequestDate();
                        chatFragment.countDownTimer = new CallCountdownTimer(chatFragment, millis - (callLastRequestDate == null ? System.currentTimeMillis() : callLastRequestDate.longValue()));
                        CountDownTimer countDownTimer = chatFragment.countDownTimer;
                        countDownTimer.start();
                        chatFragment.captureCall(true);
                        MainLayoutBinding binding = chatFragment.binding;
                        if (binding != null) {
                            binding.statusText.setText(R.string.calling);
                            return;
                        } else {
                            // The binding must already be set; if it is not, this throws an
                            // UninitializedPropertyAccessException naming "binding".
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
            // Outgoing video call the other side has not answered yet
            if (Objects.equals(forwardLink == null ? null : forwardLink.getCallRequest(), CallRequestType.VIDEO_CALL_REQUESTED.getCode())) {
                if (reverseLink == null) {
                    callRequest = null;
                } else {
                    callRequest = reverseLink.getCallRequest();
                }
                if (callRequest == null || StringsKt.isBlank(callRequest)) {
                    if (chatFragment.countDownTimer == null) {
                        // These are the same steps as the voice branch, except that isVideo is set
                        // to true and a CallDurationTimer is built; its length is computed the
                        // same way.
                        chatFragment.isVideo = true;
                        Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> I attempted to CALL someone");
                        Long callRequestExpiry2 = forwardLink.getCallRequestExpiry();
                        long millis2 = callRequestExpiry2 == null ? System.currentTimeMillis() : callRequestExpiry2.longValue();
                        Long callLastRequestDate2 = forwardLink.getCallLastRequestDate();
                        chatFragment.countDownTimer = new CallDurationTimer(chatFragment, millis2 - (callLastRequestDate2 == null ? System.currentTimeMillis() : callLastRequestDate2.longValue()));
                        CountDownTimer countDownTimer2 = chatFragment.countDownTimer;
                        countDownTimer2.start();
                        chatFragment.captureCall(true);
                        MainLayoutBinding binding2 = chatFragment.binding;
                        if (binding2 != null) {
                            binding2.statusText.setText(R.string.calling);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
            // Incoming voice call
            if (Objects.equals(reverseLink == null ? null : reverseLink.getCallRequest(), CallRequestType.VOICE_CALL_REQUESTED.getCode())) {
                if (forwardLink == null) {
                    callRequest = null;
                } else {
                    callRequest = forwardLink.getCallRequest();
                }
                // An incoming request is acted on only while our own forward code is blank.
                if (callRequest == null || StringsKt.isBlank(callRequest)) {
                    Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> Someone attempted to CALL ME");
                    chatFragment.isVideo = false;
                    // The existing dialog is looked up by its class-name tag, so repeated updates
                    // reuse one dialog instead of stacking new ones; a new one is created only
                    // when none is found.
                    Fragment fragment = chatFragment.getParentFragmentManager().findFragmentByTag(CallReceivedDialog.class.getSimpleName());
                    if (fragment instanceof CallReceivedDialog) {
                        callReceivedDialog = (CallReceivedDialog) fragment;
                        result = callReceivedDialog;
                    }
                    if (result == null) {
                        callReceivedDialog = CallReceivedDialog.Companion.newInstance(user.getName(), chatFragment.isVideo);
                        result = callReceivedDialog;
                    }
                    // A dialog that is already visible is left alone; otherwise it gets the
                    // current isVideo, is shown under the same tag, and targets this fragment with
                    // request code 3002 for voice.
                    if (!callReceivedDialog.isVisible()) {
                        callReceivedDialog.isVideo = chatFragment.isVideo;
                        callReceivedDialog.show(chatFragment.getParentFragmentManager(), CallReceivedDialog.class.getSimpleName());
                        callReceivedDialog.setTargetFragment(chatFragment, 3002);
                        return;
                    }
                    return;
                }
            }
            // Incoming video call
            if (Objects.equals(reverseLink == null ? null : reverseLink.getCallRequest(), CallRequestType.VIDEO_CALL_REQUESTED.getCode())) {
                if (forwardLink == null) {
                    callRequest = null;
                } else {
                    callRequest = forwardLink.getCallRequest();
                }
                if (callRequest == null || StringsKt.isBlank(callRequest)) {
                    Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> Someone attempted to CALL ME");
                    chatFragment.isVideo = true;
                    // This is the same lookup as the voice branch; request code 3003 below marks
                    // the video dialog.
                    Fragment fragment2 = chatFragment.getParentFragmentManager().findFragmentByTag(CallReceivedDialog.class.getSimpleName());
                    if (fragment2 instanceof CallReceivedDialog) {
                        callReceivedDialog = (CallReceivedDialog) fragment2;
                        result = callReceivedDialog;
                    }
                    if (result == null) {
                        callReceivedDialog = CallReceivedDialog.Companion.newInstance(user.getName(), chatFragment.isVideo);
                        result = callReceivedDialog;
                    }
                    if (!callReceivedDialog.isVisible()) {
                        callReceivedDialog.isVideo = chatFragment.isVideo;
                        callReceivedDialog.show(chatFragment.getParentFragmentManager(), CallReceivedDialog.class.getSimpleName());
                        callReceivedDialog.setTargetFragment(chatFragment, 3003);
                        return;
                    }
                    return;
                }
            }
            // This block is entered unless we accepted an incoming call, meaning our forward code
            // is ESTABLISHED while the other side's is still REQUESTED of the same kind; that case
            // is handled after the block.
            if (!(Objects.equals(forwardLink == null ? null : forwardLink.getCallRequest(), CallRequestType.VOICE_CALL_ESTABLISHED.getCode()) && Objects.equals(reverseLink == null ? null : reverseLink.getCallRequest(), CallRequestType.VOICE_CALL_REQUESTED.getCode()))
                    && !(Objects.equals(forwardLink == null ? null : forwardLink.getCallRequest(), CallRequestType.VIDEO_CALL_ESTABLISHED.getCode()) && Objects.equals(reverseLink == null ? null : reverseLink.getCallRequest(), CallRequestType.VIDEO_CALL_REQUESTED.getCode()))) {
                // The other side accepted our call: their code is ESTABLISHED while ours is still
                // REQUESTED, voice matched with voice or video with video.
                if (Objects.equals(reverseLink == null ? null : reverseLink.getCallRequest(), CallRequestType.VOICE_CALL_ESTABLISHED.getCode()) && Objects.equals(forwardLink == null ? null : forwardLink.getCallRequest(), CallRequestType.VOICE_CALL_REQUESTED.getCode())
                        || Objects.equals(reverseLink == null ? null : reverseLink.getCallRequest(), CallRequestType.VIDEO_CALL_ESTABLISHED.getCode()) && Objects.equals(forwardLink == null ? null : forwardLink.getCallRequest(), CallRequestType.VIDEO_CALL_REQUESTED.getCode())) {
                    Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> Call has been ESTABLISHED(I called someone and he accepted)");
                    Me me = chatFragment.getPreferences().getMe();
                    // The analytics event is logged only when a current user with a non-null id is
                    // stored in preferences.
                    if (me != null && me.getId() != null) {
                        if (reverseLink != null) {
                            result = reverseLink.getCallRequest();
                        }
                        // The reverse code chooses the event: video ESTABLISHED logs a video call,
                        // voice ESTABLISHED logs a voice call.
                        if (Objects.equals(result, CallRequestType.VIDEO_CALL_ESTABLISHED.getCode())) {
                            EventLogger eventLogger = EventLogger.INSTANCE;
                            Context requireContext = chatFragment.requireContext();
                            eventLogger.logVideoCall(requireContext);
                        } else if (Objects.equals(result, CallRequestType.VOICE_CALL_ESTABLISHED.getCode())) {
                            EventLogger eventLogger2 = EventLogger.INSTANCE;
                            Context requireContext2 = chatFragment.requireContext();
                            eventLogger2.logVoiceCall(requireContext2);
                        }
                    }
                    // This cancels the waiting timer started by an outgoing branch, if one exists;
                    // the method returns either way.
                    CountDownTimer countDownTimer3 = chatFragment.countDownTimer;
                    if (countDownTimer3 != null) {
                        countDownTimer3.cancel();
                        return;
                    }
                    return;
                }
                // Neither side has a pending call request any more
                if (reverseLink == null) {
                    callRequest = null;
                } else {
                    callRequest = reverseLink.getCallRequest();
                }
                if (callRequest == null || StringsKt.isBlank(callRequest)) {
                    if (forwardLink == null) {
                        callRequest = null;
                    } else {
                        callRequest = forwardLink.getCallRequest();
                    }
                    if (callRequest == null || StringsKt.isBlank(callRequest)) {
                        Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> Call ENDED");
                        chatFragment.endCall();
                        return;
                    }
                }
                return;
            }
            // This is reached only when our forward code is ESTABLISHED and the reverse code is
            // still REQUESTED of the same kind; no timer is cancelled here, and only the event is
            // logged.
            Log.d(chatFragment.getSimpleName(), "takeCallUpdates() -> Call has been ESTABLISHED(someone called me and I accepted)");
            Me me2 = chatFragment.getPreferences().getMe();
            if (me2 != null && me2.getId() != null) {
                // Here the forward code chooses the event; result is still null at this point, so
                // a missing forward link logs nothing.
                if (forwardLink != null) {
                    result = forwardLink.getCallRequest();
                }
                if (Objects.equals(result, CallRequestType.VIDEO_CALL_ESTABLISHED.getCode())) {
                    EventLogger eventLogger3 = EventLogger.INSTANCE;
                    Context requireContext3 = chatFragment.requireContext();
                    eventLogger3.logVideoCall(requireContext3);
                } else if (Objects.equals(result, CallRequestType.VOICE_CALL_ESTABLISHED.getCode())) {
                    EventLogger eventLogger4 = EventLogger.INSTANCE;
                    Context requireContext4 = chatFragment.requireContext();
                    eventLogger4.logVoiceCall(requireContext4);
                }
            }
        }
    }
}
