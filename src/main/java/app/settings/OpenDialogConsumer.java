/*
 * Opens the delete-account confirmation dialog on each event. The dialog gets the settings
 * fragment as its target with REQUEST_CODE_DELETE_ACCOUNT, so its result can be routed back there.
 * It is shown through the parent fragment manager, with its class name as the tag.
 */
package app.settings;

import java.util.Objects;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;


public final class OpenDialogConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object o) {
        SettingsFragment this$0 = this.owner;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Objects.requireNonNull(this$0, "this$0");
        DeleteAccountFragment delete = new DeleteAccountFragment();
        delete.setTargetFragment(this$0, DeleteAccountFragment.REQUEST_CODE_DELETE_ACCOUNT);
        delete.show(this$0.getParentFragmentManager(), DeleteAccountFragment.class.getSimpleName());
    }

    public OpenDialogConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
