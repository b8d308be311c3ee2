/*
 * Handles a change of the allow-calls value: it stores the inverse as disallowCalls in the view
 * model inputs and, when calls are turned off, also unchecks the mini video call switch.
 */
package app.settings;

import io.reactivex.functions.Consumer;

public final class MiniVideoCallToggleConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        SettingsFragment settingsFragment = this.owner;
        Boolean bool = (Boolean) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // Example: true stores disallowCalls false. A null value throws NullPointerException on
        // unboxing.
        settingsFragment.getViewModel().getInputs().setDisallowCalls(!bool);
        // Video needs calls to be allowed
        if (!bool) {
            // Only the off case touches the video switch; turning calls back on leaves that switch
            // as it was.
            settingsFragment.getBinding().swPrivacyAllowMiniVideoCall.setChecked(false);
        }
    }

    public MiniVideoCallToggleConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
