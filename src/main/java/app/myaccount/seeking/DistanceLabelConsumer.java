/*
 * Relabels the distance while the seek bar is dragged, turning raw progress into kilometres before
 * anything is saved.
 */
package app.myaccount.seeking;

import com.tordatix.helium.R;
import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import io.reactivex.functions.Consumer;

public final class DistanceLabelConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public DistanceLabelConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        Integer progress = (Integer) obj;
        // Each seek bar step is 10 km, starting at 10 km
        int actualDistance = progress.intValue() * 10 + 10;
        fragment.getBinding().actvDistanceValue.setText(fragment.getString(R.string.within_n_km,
                Integer.toString(actualDistance, 10)));
    }
}
