/*
 * Leaves the screen after a successful update by popping the navigation back stack; the emitted
 * value is ignored.
 */
package app.myaccount.seeking;

import app.core.viewmodel.BaseFragment;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;

public final class SuccessConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public SuccessConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseFragment fragment = this.fragment;
        // Nothing is logged here, unlike SuccessLogConsumer, which does the same pop.
        fragment.findNavController2().popBackStack();
    }
}
