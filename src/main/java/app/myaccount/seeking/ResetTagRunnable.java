package app.myaccount.seeking;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

/**
 * Posted one second after the initial distance is set. It ends the window in which distance
 * changes are not saved.
 */
public final class ResetTagRunnable implements Runnable {

    public final MyProfileSeekingFragment fragment;

    public ResetTagRunnable(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void run() {
        MyProfileSeekingFragment fragment = this.fragment;
        // The screen may have been left within the second; its binding exists only with its view.
        if (fragment.getView() == null) return;
        // From now on, distance changes are saved
        fragment.getBinding().seekBarDistance.setTag(Boolean.TRUE);
    }
}
