package app.report;

import android.view.View;

public final class NavBackClickListener implements View.OnClickListener {
    public final j.a.h0.b_2 subject;

    @Override
    public final void onClick(View view) {
        j.a.h0.b_2 subject = this.subject;
        // A new Object is sent on each click. Only the emission matters, not its value.
        subject.d(new Object());
    }

    public NavBackClickListener(j.a.h0.b_2 subject) {
        this.subject = subject;
    }
}
