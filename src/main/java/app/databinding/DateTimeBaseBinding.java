/*
 * Abstract base for a date-time row binding. It forwards the component, root and field count to
 * ViewDataBinding and keeps the label text view and a ViewStubProxy, so a subclass can inflate the
 * stub later.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class DateTimeBaseBinding extends ViewDataBinding {

    public final AppCompatTextView label;
    public final ViewStubProxy stub;

    public DateTimeBaseBinding(@NonNull Object component, @NonNull View root, int flagNone,
                               AppCompatTextView datetimeSecondLine, ViewStubProxy viewStub) {
        super(component, root, flagNone);
        this.label = datetimeSecondLine;
        this.stub = viewStub;
    }
}
