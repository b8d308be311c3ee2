package app.home.actions;

/**
 * The field is named fragment but holds the view model.
 */
public final class VerifiedStateConsumer implements j.a.b0.e_2 {
    public final MyAccountViewModel fragment;

    public VerifiedStateConsumer(MyAccountViewModel fragment_) {
        this.fragment = fragment_;
    }

    @Override
    public final void d(Object obj) {
        MyAccountViewModel fragment0 = this.fragment;
        Boolean value = (Boolean) obj;
        // Each received Boolean, together with the view model, goes to a new
        // LaunchNinjaModeLambda.
        j.a.e0.a.h0(f.i.b.f_2.D(fragment0), null, 0, new LaunchNinjaModeLambda(fragment0, value, null), 3, null);
    }
}
