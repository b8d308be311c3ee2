/*
 * Logs a successful seeking update under the fragment's simple name, then pops the navigation back
 * stack to leave the screen; the emitted value is not used.
 */
package app.myaccount.seeking;

import android.util.Log;

import app.core.viewmodel.BaseFragment;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;

public final class SuccessLogConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public SuccessLogConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseFragment fragment = this.fragment;
        // The tag is the simple name rather than the logTag used by the other consumers.
        Log.d(fragment.getSimpleName(), "takeSuccessUpdateSeeking()");
        fragment.findNavController2().popBackStack();
    }
}
