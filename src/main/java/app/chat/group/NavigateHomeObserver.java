package app.chat.group;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Sets the fragment's previous result before leaving, then pops back to the home destination. The
 * emitted value is ignored.
 */
public final class NavigateHomeObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        KProperty<Object>[] properties = GroupsChatFragment.bindingProperties;
        Intrinsics.e(groupsChatFragment, "this$0");
        BaseFragment.setPreviousResult$default(groupsChatFragment, groupsChatFragment, 3, null, 2, null);
        Intrinsics.f(groupsChatFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(groupsChatFragment);
        Intrinsics.b(controller, "NavHostFragment.findNavController(this)");
        // inclusive = false keeps homeNavFragment on the stack as the top entry. If it is not on
        // the stack, nothing is popped and popBackStack returns false.
        controller.popBackStack(R.id.homeNavFragment, false);
    }

    public NavigateHomeObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
