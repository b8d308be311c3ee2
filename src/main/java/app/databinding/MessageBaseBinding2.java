/*
 * Abstract binding base that keeps one EmojiTextView, messageText, as a public final field after
 * passing the component, the root and the local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vanniktech.emoji.EmojiTextView;

public abstract class MessageBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final EmojiTextView messageText;

  public MessageBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
