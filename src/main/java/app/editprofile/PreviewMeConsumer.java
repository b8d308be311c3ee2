/*
 * Sets the screen title from the preview profile: the profile's name when it has one, otherwise
 * the localized my-profile title.
 */
package app.editprofile;

import android.util.Log;
import android.widget.TextView;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.editprofile.EditMyProfileFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PreviewMeConsumer implements Consumer {

    public final EditMyProfileFragment owner;

    public PreviewMeConsumer(EditMyProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object p1) {
        EditMyProfileFragment owner = this.owner;
        // requireView throws when the fragment has no view, so this may only run while the view
        // exists.
        Me me = (Me) p1;
        Log.d(owner.logTag, Intrinsics.stringPlus("takePreviewMe() -> me = ", me));
        // The binding has no title view, so it is looked up in the fragment's view.
        TextView titleText = owner.requireView().findViewById(R.id.titleText);
        String name = me.getName();
        // A name of "Ana" is shown as it is, and a null name shows the my_profile_title string.
        titleText.setText(name == null ? owner.getString(R.string.my_profile_title) : name);
    }

}
