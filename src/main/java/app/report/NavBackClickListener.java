/*
 * Turns a view click into an event on a PublishSubject.
 */
package app.report;

import android.view.View;
import io.reactivex.subjects.PublishSubject;

public final class NavBackClickListener implements View.OnClickListener {
    public final PublishSubject subject;

    @Override
    public final void onClick(View view) {
        PublishSubject subject = this.subject;
        // A new Object is emitted for each click; subscribers react to the emission itself, not to
        // its value.
        subject.onNext(new Object());
    }

    public NavBackClickListener(PublishSubject subject) {
        this.subject = subject;
    }
}
