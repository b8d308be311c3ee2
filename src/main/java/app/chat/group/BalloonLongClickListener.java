package app.chat.group;

import android.view.View;

import com.skydoves.balloon.Balloon;

/**
 * A long press runs the callback if there is one, then shows the balloon anchored to the stored
 * view.
 */
public final class BalloonLongClickListener
  implements View.OnLongClickListener
{
  public final n.a.a.a callback;
  public final Balloon balloon;
  public final View view;

  public BalloonLongClickListener(n.a.a.a paramCallback, Balloon paramBalloon, View paramView)
  {
    callback = paramCallback;
    balloon = paramBalloon;
    view = paramView;
  }
  
  @Override
  public final boolean onLongClick(View paramView)
  {
    n.a.a.a localCallback = callback;
    Balloon localBalloon = balloon;
    View localView = view;
    if (localCallback != null) {
      localCallback.d();
    }
    Balloon.s(localBalloon, localView, 0, 0, 6);
    // Returning true consumes the long press.
    return true;
  }
}
