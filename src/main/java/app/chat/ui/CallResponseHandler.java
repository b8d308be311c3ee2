package app.chat.ui;

import app.databinding.MainLayoutBinding;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.ChatWrapperFragment;
import com.tordatix.helium.datamodel.CallError;
import com.tordatix.helium.datamodel.CallResponse;

/**
 * Handles the answer to a call request. Success shows the overlay, and any failure shows a dialog
 * titled "call" whose message depends on the error code.
 */
public final class CallResponseHandler implements j.a.b0.e_2 {

    public final ChatWrapperFragment fragment;

    public CallResponseHandler(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public final void d(Object obj) {
        ChatWrapperFragment this$0 = this.fragment;
        CallResponse callSignalWrapper = (CallResponse) obj;
        int i = ChatWrapperFragment.DEFAULT_FLAGS;
        m.r.c.k_2.e(this$0, "this$0");
        // Only Boolean.TRUE counts as success. False or a null result takes the error path.
        if (m.r.c.k_2.a(callSignalWrapper.getResult(), Boolean.TRUE)) {
            MainLayoutBinding mainLayoutBinding = this$0.binding;
            if (mainLayoutBinding != null) {
                // 0 is View.VISIBLE. Returning here keeps a success from also showing a dialog.
                mainLayoutBinding.firstOverlay.setVisibility(0);
                return;
            } else {
                // Without a binding, this branch ends by throwing and never falls through to the
                // dialogs.
                m.r.c.k_2.l("binding");
                throw null;
            }
        }
        String error = callSignalWrapper.getError();
        if (error == null) {
            // Replacing null lets every comparison below run on a non-null string.
            error = "";
        }
        if (m.r.c.k_2.a(error, CallError.CONVERSATION_REQUIRED.getCode())) {
            // Every branch builds the same dialog with the same title and button text. Only the
            // message and the dismiss listener differ.
            b.k.a.f.o.b_2 alertDialogBuilder = new b.k.a.f.o.b_2(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder.a_4.d = this$0.getString(R.string.call);
            alertDialogBuilder.a_4.f = this$0.getString(R.string.call_prompt_disabled);
            alertDialogBuilder.f(this$0.getString(R.string.ok_text), ChatDialogDismissListener.INSTANCE);
            alertDialogBuilder.b();
        } else if (m.r.c.k_2.a(error, CallError.EXISTING_REQUEST.getCode())) {
            b.k.a.f.o.b_2 alertDialogBuilder2 = new b.k.a.f.o.b_2(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder2.a_4.d = this$0.getString(R.string.call);
            alertDialogBuilder2.a_4.f = this$0.getString(R.string.call_already_in_progress);
            alertDialogBuilder2.f(this$0.getString(R.string.ok_text), DismissDialogListener.INSTANCE);
            alertDialogBuilder2.b();
        } else if (m.r.c.k_2.a(error, CallError.INVALID_REQUEST.getCode())) {
            b.k.a.f.o.b_2 alertDialogBuilder3 = new b.k.a.f.o.b_2(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder3.a_4.d = this$0.getString(R.string.call);
            alertDialogBuilder3.a_4.f = this$0.getString(R.string.call_invalid_request);
            alertDialogBuilder3.f(this$0.getString(R.string.ok_text), CallDismissClickListener.INSTANCE);
            alertDialogBuilder3.b();
        } else if (m.r.c.k_2.a(error, CallError.CALLS_NOT_ALLOWED.getCode())) {
            b.k.a.f.o.b_2 alertDialogBuilder4 = new b.k.a.f.o.b_2(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder4.a_4.d = this$0.getString(R.string.call);
            alertDialogBuilder4.a_4.f = this$0.getString(R.string.call_not_allowed_by_recipient);
            alertDialogBuilder4.f(this$0.getString(R.string.ok_text), ChatDismissDialogListenerFour.INSTANCE);
            alertDialogBuilder4.b();
        } else if (m.r.c.k_2.a(error, CallError.TRY_SOON.getCode())) {
            b.k.a.f.o.b_2 alertDialogBuilder5 = new b.k.a.f.o.b_2(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder5.a_4.d = this$0.getString(R.string.call);
            alertDialogBuilder5.a_4.f = this$0.getString(R.string.call_try_again_soon);
            alertDialogBuilder5.f(this$0.getString(R.string.ok_text), ChatDismissDialogListenerTwo.INSTANCE);
            alertDialogBuilder5.b();
        } else if (m.r.c.k_2.a(error, CallError.TRY_LATER.getCode())) {
            b.k.a.f.o.b_2 alertDialogBuilder6 = new b.k.a.f.o.b_2(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder6.a_4.d = this$0.getString(R.string.call);
            alertDialogBuilder6.a_4.f = this$0.getString(R.string.call_try_again_later);
            alertDialogBuilder6.f(this$0.getString(R.string.ok_text), ChatDismissClickListener.INSTANCE);
            alertDialogBuilder6.b();
        } else {
            // Any code not matched above gets the generic try-again message.
            b.k.a.f.o.b_2 alertDialogBuilder7 = new b.k.a.f.o.b_2(this$0.requireContext(), R.style.AlertDialogTheme);
            alertDialogBuilder7.a_4.d = this$0.getString(R.string.call);
            alertDialogBuilder7.a_4.f = this$0.getString(R.string.something_went_wrong_please_try_again);
            alertDialogBuilder7.f(this$0.getString(R.string.ok_text), ChatDismissDialogListenerThree.INSTANCE);
            alertDialogBuilder7.b();
        }
    }
}
