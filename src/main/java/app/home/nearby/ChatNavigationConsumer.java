package app.home.nearby;

import android.util.Log;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.People;
import com.tordatix.helium.splitpeople.home.HomeNavFragment;

import app.core.viewmodel.BaseFragment;
import j.a.b0.e_2;

public final class ChatNavigationConsumer implements e_2 {
    public final HomeNavFragment fragment;

    public ChatNavigationConsumer(HomeNavFragment homeNavFragment) {
        this.fragment = homeNavFragment;
    }

    @Override
    public final void d(Object obj) {
        BaseFragment homeNavFragment = this.fragment;
        People.Conversation conversation = (People.Conversation) obj;
        m.u.f_2<Object>[] properties = HomeNavFragment.properties;
        Log.d(homeNavFragment.simpleName, "takeNavigateToChat() -> withPeople = " + conversation);
        f.u.j_2 currentDestination = homeNavFragment.findNavController().d();
        // Navigates only while home is the current destination. A null destination, or an emission
        // after leaving home, is ignored, so the home-only action is never fired from elsewhere.
        if (currentDestination != null && currentDestination.h == R.id.homeNavFragment) {
            // Passes the conversation id and opens the chat screen on tab 1.
            homeNavFragment.findNavController().e(R.id.action_homeNavFragment_to_chatWrapperFragment, f.i.b.f_2.d(new m.f_2<>("extra-input-from-people-conversation", conversation.getId()), new m.f_2<>("extra-input-selected-tab", 1)));
        }
    }
}
