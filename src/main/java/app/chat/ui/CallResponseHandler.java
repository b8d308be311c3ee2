/*
 * Handles a call response from an RxJava stream on the chat wrapper fragment. A true result makes
 * the first overlay of the fragment's layout binding visible and stops there. Any other result is
 * matched against six CallError codes in turn. Each match shows an alert dialog with the call
 * title, a message for that error and one OK button. A code that matches none of them gets a
 * generic retry message. The binding must be set before a successful response arrives, and every
 * dialog path needs the fragment to be attached.
 */
package app.chat.ui;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.UninitializedPropertyAccessException;

import app.databinding.MainLayoutBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.CallError;
import com.tordatix.helium.datamodel.CallResponse;
import kotlin.jvm.internal.Intrinsics;

public final class CallResponseHandler implements Consumer {

    public final ChatWrapperFragment fragment;

    public CallResponseHandler(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        CallResponse callSignalWrapper = (CallResponse) obj;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        // Objects.equals treats a null result like false, so both fall through to the error
        // dialogs below.
        if (Objects.equals(callSignalWrapper.getResult(), Boolean.TRUE)) {
            MainLayoutBinding mainLayoutBinding = this$0.binding;
            if (mainLayoutBinding != null) {
                // 0 is View.VISIBLE.
                mainLayoutBinding.firstOverlay.setVisibility(0);
                return;
            } else {
                // The Kotlin intrinsic throws UninitializedPropertyAccessException naming binding,
                // so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // A missing error is replaced by an empty string, so the comparisons below never get a
        // null.
        String error = callSignalWrapper.getError();
        if (error == null) {
            error = "";
        }
        // The codes are tested in this order and the first match wins. If two CallError entries
        // shared a code, only the earlier branch could ever show.
        if (Objects.equals(error, CallError.CONVERSATION_REQUIRED.getCode())) {
            // requireContext throws when the fragment has no context, so this handler must only
            // run while the fragment is attached.
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder.setTitle(this$0.getString(R.string.call));
            alertDialogBuilder.setMessage(this$0.getString(R.string.call_prompt_disabled));
            // Each branch gives the OK button its own shared listener instance.
            alertDialogBuilder.setPositiveButton(this$0.getString(R.string.ok_text), ChatDialogDismissListener.INSTANCE);
            alertDialogBuilder.show();
        } else if (Objects.equals(error, CallError.EXISTING_REQUEST.getCode())) {
            MaterialAlertDialogBuilder alertDialogBuilder2 = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder2.setTitle(this$0.getString(R.string.call));
            alertDialogBuilder2.setMessage(this$0.getString(R.string.call_already_in_progress));
            alertDialogBuilder2.setPositiveButton(this$0.getString(R.string.ok_text), DismissDialogListener.INSTANCE);
            alertDialogBuilder2.show();
        } else if (Objects.equals(error, CallError.INVALID_REQUEST.getCode())) {
            MaterialAlertDialogBuilder alertDialogBuilder3 = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder3.setTitle(this$0.getString(R.string.call));
            alertDialogBuilder3.setMessage(this$0.getString(R.string.call_invalid_request));
            alertDialogBuilder3.setPositiveButton(this$0.getString(R.string.ok_text), CallDismissClickListener.INSTANCE);
            alertDialogBuilder3.show();
        } else if (Objects.equals(error, CallError.CALLS_NOT_ALLOWED.getCode())) {
            MaterialAlertDialogBuilder alertDialogBuilder4 = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder4.setTitle(this$0.getString(R.string.call));
            alertDialogBuilder4.setMessage(this$0.getString(R.string.call_not_allowed_by_recipient));
            alertDialogBuilder4.setPositiveButton(this$0.getString(R.string.ok_text), ChatDismissDialogListenerFour.INSTANCE);
            alertDialogBuilder4.show();
        } else if (Objects.equals(error, CallError.TRY_SOON.getCode())) {
            MaterialAlertDialogBuilder alertDialogBuilder5 = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder5.setTitle(this$0.getString(R.string.call));
            alertDialogBuilder5.setMessage(this$0.getString(R.string.call_try_again_soon));
            alertDialogBuilder5.setPositiveButton(this$0.getString(R.string.ok_text), ChatDismissDialogListenerTwo.INSTANCE);
            alertDialogBuilder5.show();
        } else if (Objects.equals(error, CallError.TRY_LATER.getCode())) {
            MaterialAlertDialogBuilder alertDialogBuilder6 = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder6.setTitle(this$0.getString(R.string.call));
            alertDialogBuilder6.setMessage(this$0.getString(R.string.call_try_again_later));
            alertDialogBuilder6.setPositiveButton(this$0.getString(R.string.ok_text), ChatDismissClickListener.INSTANCE);
            alertDialogBuilder6.show();
        } else {
            // Any error code not matched above ends up here with the generic something-went-wrong
            // message.
            MaterialAlertDialogBuilder alertDialogBuilder7 = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder7.setTitle(this$0.getString(R.string.call));
            alertDialogBuilder7.setMessage(this$0.getString(R.string.something_went_wrong_please_try_again));
            alertDialogBuilder7.setPositiveButton(this$0.getString(R.string.ok_text), ChatDismissDialogListenerThree.INSTANCE);
            alertDialogBuilder7.show();
        }
    }
}
