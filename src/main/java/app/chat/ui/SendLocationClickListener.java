/*
 * Starts SendLocationActivity for a result with request code 8, then sets loadingState to FALSE
 * and hides the panel addition view. The result comes back to the fragment under that same request
 * code.
 */
package app.chat.ui;

import android.content.Intent;
import android.view.View;

import com.tordatix.helium.chat.sendlocation.SendLocationActivity;

public final class SendLocationClickListener implements View.OnClickListener {
    public final ChatFragment fragment;

    public SendLocationClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        chatFragment.startActivityForResult(new Intent(chatFragment.requireContext(), SendLocationActivity.class), 8);
        chatFragment.loadingState.setValue(Boolean.FALSE);
        // Hiding the panel addition view closes the extra input options once the location screen
        // is launched.
        chatFragment.getBinding().panelAddition.setVisibility(View.GONE);
    }
}
