/*
 * Stateless dialog button listener that dismisses the dialog whichever button was pressed, so the
 * one shared instance can serve any dialog.
 */
package app.chat.group;

import android.content.DialogInterface;

public final class DismissDialogListener2
  implements DialogInterface.OnClickListener
{
  public static final DismissDialogListener2 instance = new DismissDialogListener2();

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
