/*
 * Data-binding base for a message row. It exposes a message text and a not-delivered text, and
 * MessageStatusBinding builds it from views looked up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding extends ViewDataBinding {

    public final AppCompatTextView messageText;
    public final AppCompatTextView notDeliveredText;

    public MessageBinding(Object bindingComponent, View root, int localFieldCount,
                          AppCompatTextView messageText, ProgressBar progress,
                          AppCompatTextView notDeliveredText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.notDeliveredText = notDeliveredText;
    }
}
