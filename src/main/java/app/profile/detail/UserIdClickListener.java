package app.profile.detail;

import android.view.View;

import com.tordatix.helium.datamodel.User;

public final class UserIdClickListener implements View.OnClickListener {
    public final ProfileAdapter owner;

    @Override
    public final void onClick(View view) {
        ProfileAdapter profileAdapter = owner;
        m.r.c.k_2.e(profileAdapter, "this$0");
        // With no callback the click is ignored. With a callback set, globalUser must already be
        // assigned, or the click ends in an exception.
        m.r.b.l_2<String, m.l_2> onPhotoIdSelected = profileAdapter.onPhotoIdSelected;
        if (onPhotoIdSelected != null) {
            User user = profileAdapter.globalUser;
            if (user != null) {
                onPhotoIdSelected.k(user.getId());
            } else {
                m.r.c.k_2.l("globalUser");
                throw null;
            }
        }
    }

    public UserIdClickListener(ProfileAdapter profileAdapter) {
        this.owner = profileAdapter;
    }
}
