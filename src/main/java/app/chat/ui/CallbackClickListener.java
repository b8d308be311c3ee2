/*
 * Forwards a click to a stored callback, passing the menu item this listener was built for, so one
 * callback can serve many menu rows.
 */
package app.chat.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final ChatMenuBuilder.ChatMenuItem selection;

    public CallbackClickListener(Function1 function1, ChatMenuBuilder.ChatMenuItem chatMenuItem) {
        this.callback = function1;
        this.selection = chatMenuItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 callback2 = this.callback;
        ChatMenuBuilder.ChatMenuItem selection2 = this.selection;
        Intrinsics.checkNotNullParameter(callback2, "$callback");
        Intrinsics.checkNotNullParameter(selection2, "$s");
        // The clicked View is ignored; the callback only ever receives the item captured at
        // construction.
        callback2.invoke(selection2);
    }
}
