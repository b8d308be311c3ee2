/*
 * Handles a change of the allow-video value: it stores the inverse as disallowVideo in the view
 * model inputs and, when video is turned on, also checks the voice call switch.
 */
package app.settings;

import io.reactivex.functions.Consumer;

public final class PrivacyAllowToggleConsumer implements Consumer {
    public final SettingsFragment owner;

    @Override
    public final void accept(Object obj) {
        SettingsFragment settingsFragment = this.owner;
        Boolean bool = (Boolean) obj;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        // Example: true stores disallowVideo false. A null value throws NullPointerException on
        // unboxing.
        settingsFragment.getViewModel().getInputs().setDisallowVideo(!bool);
        // Allowing video also allows calls
        if (bool.booleanValue()) {
            // This mirrors MiniVideoCallToggleConsumer, which unchecks video when calls go off;
            // turning video off leaves the call switch alone.
            settingsFragment.getBinding().swPrivacyAllowVoiceCall.setChecked(true);
        }
    }

    public PrivacyAllowToggleConsumer(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }
}
