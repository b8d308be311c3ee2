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
        // From now on, distance changes are saved
        fragment.getBinding().seekBarDistance.setTag(Boolean.TRUE);
    }
}
