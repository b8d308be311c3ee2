package app.home.nearby;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import j.a.b0.e_2;

public final class TargetResultConsumer implements e_2 {
    public final WelcomeDialogFragment fragment;

    public TargetResultConsumer(WelcomeDialogFragment welcomeDialogFragment) {
        this.fragment = welcomeDialogFragment;
    }

    @Override
    public final void d(Object obj) {
        WelcomeDialogFragment welcomeDialogFragment = this.fragment;
        WelcomeDialogFragment.WelcomeDialogCompanion welcomeDialogCompanion = WelcomeDialogFragment.companion;
        m.r.c.k_2.e(welcomeDialogFragment, "this$0");
        Fragment targetFragment = welcomeDialogFragment.getTargetFragment();
        // Reports OK (-1) to the target under its request code before dismissing. With no target,
        // it only dismisses.
        if (targetFragment != null) {
            targetFragment.onActivityResult(welcomeDialogFragment.getTargetRequestCode(), -1, new Intent());
        }
        welcomeDialogFragment.i();
    }
}
