/*
 * Rx consumer that calls fetchGroups(false) on its view model's inputs for every value it
 * receives; the emitted Boolean is cast but not read, so true and false both trigger a fetch.
 */
package app.chat.group;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ViewModelLaunchConsumer implements Consumer {
    public final GroupsViewModel viewModel;

    public ViewModelLaunchConsumer(GroupsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        GroupsViewModel t = this.viewModel;
        Boolean enabled = (Boolean) obj;
        Intrinsics.checkNotNullParameter(t, "this$0");
        t.getInputs().fetchGroups(false);
    }
}
