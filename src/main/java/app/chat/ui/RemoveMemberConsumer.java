/*
 * Consumer that ignores the value it receives, logs the call, and triggers back navigation on the
 * wrapper fragment's activity. When the fragment has no activity, only the log happens.
 */
package app.chat.ui;

import android.util.Log;

import androidx.activity.ComponentActivity;

import com.tordatix.helium.chat.ChatWrapperFragment;

import io.reactivex.functions.Consumer;

public final class RemoveMemberConsumer
        implements Consumer {
    public final ChatWrapperFragment fragment;

    public RemoveMemberConsumer(ChatWrapperFragment chatWrapperFragment) {
        this.fragment = chatWrapperFragment;
    }

    @Override
    public void accept(Object object) {
        ChatWrapperFragment chatWrapperFragment = this.fragment;
        Log.d(chatWrapperFragment.getSimpleName(), "takeRemoveMember()");
        ComponentActivity activity = chatWrapperFragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
