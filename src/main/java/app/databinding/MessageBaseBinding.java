/*
 * Abstract data-binding base that keeps only the message text view, after passing the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;

public abstract class MessageBaseBinding extends ViewDataBinding {

  public final EmojiTextView messageText;

  public MessageBaseBinding(Object bindingComponent,  View aView, int localFieldCount,
      EmojiTextView messageText) {
    super(bindingComponent, aView, localFieldCount);
    this.messageText = messageText;
  }
}
