/*
 * Checkbox listener bound to one Photo that reports each checked-state change as a (photo,
 * isChecked) pair to a Kotlin callback.
 */
package app.report;

import android.widget.CompoundButton;

import com.tordatix.helium.datamodel.Photo;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PhotoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Function1 listener;
    public final Photo item;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Function1 listener = this.listener;
        Photo item = this.item;
        // The callback may be null. In that case check changes are dropped without any effect.
        if (listener != null) {
            listener.invoke(new Pair<>(item, isChecked));
        }
    }

    public PhotoCheckChangeListener(Function1 listener, Photo item) {
        this.listener = listener;
        this.item = item;
    }
}
