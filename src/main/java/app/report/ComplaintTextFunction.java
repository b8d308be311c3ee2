/*
 * Maps an RxBinding text-change event to the field's current text as a plain String, which is the
 * input shape CommentSubmitConsumer casts to.
 */
package app.report;

import io.reactivex.functions.Function;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

public final class ComplaintTextFunction implements Function {
    public static final ComplaintTextFunction INSTANCE = new ComplaintTextFunction();

    @Override
    public final Object apply(Object o) {
        TextViewTextChangeEvent event = (TextViewTextChangeEvent) o;
        return event.text().toString();
    }
}
