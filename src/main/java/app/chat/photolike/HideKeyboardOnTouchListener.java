/*
 * Hides the soft keyboard while the user drags or scrolls. On those actions it clears focus from
 * the prompt's message field and hides the keyboard for the given view's window.
 */
package app.chat.photolike;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;


public final class HideKeyboardOnTouchListener implements View.OnTouchListener {
  public final PhotoLikePromptFragment owner;
  public final View view;

  public HideKeyboardOnTouchListener(PhotoLikePromptFragment owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
    PhotoLikePromptFragment this$0 = this.owner;
    View $view = this.view;
    PhotoLikePromptFragment.Companion companion = PhotoLikePromptFragment.Companion;
    // A null event gives a null action, so neither check matches and only the click and return
    // below run.
    Integer action = motionEvent == null ? null : motionEvent.getAction();
    // ACTION_MOVE (2) or ACTION_SCROLL (8)
    boolean isMoveOrScroll = (action != null && action.intValue() == 2) || (action != null && action.intValue() == 8);
    if (isMoveOrScroll) {
      this$0.getBinding().acetPhotoLikeMessage.clearFocus();
      Object systemService = this$0.getInputMethodManager();
      ((InputMethodManager) systemService).hideSoftInputFromWindow($view.getWindowToken(), 0);
    }
    // performClick runs for every touch event, not only for a move or scroll. Returning false
    // leaves the event unconsumed, so the touched view still handles it.
    touchedView.performClick();
    return false;
  }
}
