/*
 * Passes the previewed profile's id to the adapter's item-click callback.
 */
package app.editprofile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewItemClickListener implements View.OnClickListener {
    public final MyProfileAdapter holder;

    public PreviewItemClickListener(MyProfileAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MyProfileAdapter myProfileAdapter = this.holder;
        Intrinsics.checkNotNullParameter(myProfileAdapter, "this$0");
        Function1<String, Unit> function1 = myProfileAdapter.getOnItemClick();
        // The callback is optional; when none is set the click does nothing.
        if (function1 != null) {
            function1.invoke(myProfileAdapter.getMe().getId());
        }
    }
}
