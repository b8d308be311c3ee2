/*
 * RxJava consumer that ignores the emitted value. It first stores result code 3 under the
 * "selected" key through the fragment's setPreviousResult, then pops the navigation back stack
 * down to the home destination.
 */
package app.chat.group;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tordatix.helium.R;
import com.tordatix.helium.chat.group.GroupsChatFragment;

import app.core.viewmodel.BaseFragment;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.Objects;

public final class NavigateHomeObserver implements Consumer {
    public final GroupsChatFragment fragment;

    @Override
    public final void accept(Object object) {
        GroupsChatFragment groupsChatFragment = this.fragment;
        Objects.requireNonNull(groupsChatFragment, "this$0");
        groupsChatFragment.setPreviousResult(groupsChatFragment, 3, "selected");
        Objects.requireNonNull(groupsChatFragment, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController(groupsChatFragment);
        Objects.requireNonNull(controller, "NavHostFragment.findNavController(this)");
        // inclusive is false, so homeNavFragment stays on the stack and only the entries above it
        // are removed. If home is not on the back stack, popBackStack returns false and nothing is
        // popped.
        controller.popBackStack(R.id.homeNavFragment, false);
    }

    public NavigateHomeObserver(GroupsChatFragment fragment) {
        this.fragment = fragment;
    }
}
