/*
 * RxJava consumer for a successful photo reaction. It unpacks the PhotoLike result and logs each
 * part. When the reaction is a like, it posts a PhotoLikeMessageEvent on the shared EventBus
 * instance.
 */
package app.profile.detail;

import android.util.Log;

import app.api.events.EventBus;
import app.core.viewmodel.BaseFragment;
import app.event.model.PhotoLikeMessageEvent;

import com.tordatix.helium.datamodel.PhotoLike;

import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class ReactToPhotoSuccessObserver implements Consumer {
    public final UserProfileDetailFragment owner;

    @Override
    public final void accept(Object obj) {
        BaseFragment userProfileDetailFragment = owner;
        PhotoLike photoLike = (PhotoLike) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Objects.requireNonNull(userProfileDetailFragment);
        // Going by the log labels, the four components are the recipient id, the photo, the liked
        // flag and the message.
        String component1 = photoLike.component1();
        String component2 = photoLike.component2();
        boolean component3 = photoLike.component3();
        String component4 = photoLike.component4();
        Log.d(userProfileDetailFragment.getSimpleName(), "takeSuccessReactToUserPhoto() -> recipientId = " + component1);
        Log.d(userProfileDetailFragment.getSimpleName(), "takeSuccessReactToUserPhoto() -> photo = " + component2);
        Log.d(userProfileDetailFragment.getSimpleName(), "takeSuccessReactToUserPhoto() -> liked = " + component3);
        Log.d(userProfileDetailFragment.getSimpleName(), "takeSuccessReactToUserPhoto() -> message = " + component4);
        if (component3) {
            // The event takes them in the reverse order of the destructuring: message, photo, then
            // recipient id. An unlike posts nothing.
            EventBus.instance.post(new PhotoLikeMessageEvent(component4, component2, component1));
        }
    }

    public ReactToPhotoSuccessObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
