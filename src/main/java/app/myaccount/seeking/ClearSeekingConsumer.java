/*
 * Ignores the emitted value and asks the view model to save the current seeking input, so every
 * event on the stream it subscribes to triggers a save.
 */
package app.myaccount.seeking;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;

public final class ClearSeekingConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public ClearSeekingConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        fragment.getViewModel().inputs.save();
    }
}
