package app.profile.detail;

import android.util.Log;

import app.api.events.EventBus;
import app.core.viewmodel.BaseFragment;
import app.event.model.PhotoLikeMessageEvent;
import common.util.StringResolver;

import com.tordatix.helium.datamodel.PhotoLike;

import java.util.Objects;

public final class ReactToPhotoSuccessObserver implements j.a.b0.e_2 {
    public final UserProfileDetailFragment owner;

    @Override
    public final void d(Object obj) {
        BaseFragment userProfileDetailFragment = owner;
        PhotoLike photoLike = (PhotoLike) obj;
        UserProfileDetailFragment.Companion companion = UserProfileDetailFragment.Companion;
        Objects.requireNonNull(userProfileDetailFragment);
        // Fields come out in the order recipient id, photo, liked flag, message. The event takes
        // them reversed, as message, photo, recipient id.
        String component1 = photoLike.component1();
        String component2 = photoLike.component2();
        boolean component3 = photoLike.component3();
        String component4 = photoLike.component4();
        Log.d(userProfileDetailFragment.simpleName, m.r.c.k_2.j("takeSuccessReactToUserPhoto() -> recipientId = ", component1));
        Log.d(userProfileDetailFragment.simpleName, m.r.c.k_2.j("takeSuccessReactToUserPhoto() -> photo = ", component2));
        StringResolver.logBoolean(component3, "takeSuccessReactToUserPhoto() -> liked = ", userProfileDetailFragment.simpleName);
        Log.d(userProfileDetailFragment.simpleName, m.r.c.k_2.j("takeSuccessReactToUserPhoto() -> message = ", component4));
        // Only a like is posted on the EventBus. An unlike is logged and nothing else happens.
        if (component3) {
            EventBus.instance.post(new PhotoLikeMessageEvent(component4, component2, component1));
        }
    }

    public ReactToPhotoSuccessObserver(UserProfileDetailFragment userProfileDetailFragment) {
        this.owner = userProfileDetailFragment;
    }
}
