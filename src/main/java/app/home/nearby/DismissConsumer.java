package app.home.nearby;

import j.a.b0.e_2;

public final class DismissConsumer implements e_2 {
    public final WelcomeDialogFragment fragment;

    public DismissConsumer(WelcomeDialogFragment welcomeDialogFragment) {
        this.fragment = welcomeDialogFragment;
    }

    @Override
    public final void d(Object obj) {
        f.o.b.l_2 dialogFragment = this.fragment;
        WelcomeDialogFragment.WelcomeDialogCompanion welcomeDialogCompanion = WelcomeDialogFragment.companion;
        m.r.c.k_2.e(dialogFragment, "this$0");
        // Any emission closes the welcome dialog. The value itself is ignored.
        dialogFragment.i();
    }
}
