/*
 * Long-press handler that first shows an optional showcase view and then shows a Balloon tooltip
 * anchored above the view stored at construction.
 */
package app.chat.group;

import android.view.View;

import com.skydoves.balloon.Balloon;

import me.toptas.fancyshowcase.FancyShowCaseView;

public final class BalloonLongClickListener
  implements View.OnLongClickListener
{
  /**
   * May be null, in which case only the balloon is shown.
   */
  public final FancyShowCaseView callback;
  public final Balloon balloon;
  public final View view;

  public BalloonLongClickListener(FancyShowCaseView paramCallback, Balloon paramBalloon, View paramView)
  {
    callback = paramCallback;
    balloon = paramBalloon;
    view = paramView;
  }
  
  @Override
  public final boolean onLongClick(View paramView)
  {
    FancyShowCaseView localCallback = callback;
    Balloon localBalloon = balloon;
    View localView = view;
    if (localCallback != null) {
      localCallback.show();
    }
    localBalloon.showAlignTop(localView);
    // Returning true marks the long press as consumed.
    return true;
  }
}
