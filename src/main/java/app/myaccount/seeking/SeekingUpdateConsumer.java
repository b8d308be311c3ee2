/*
 * Applies a genders choice returned by the picker: the comma-separated string in the event is
 * split, each part is converted with Gender.valueOf, the list goes to the view model, and the
 * label is rebuilt.
 */
package app.myaccount.seeking;

import app.event.model.SeekingEvent;
import app.register.Gender;

import com.tordatix.helium.myaccount.seeking.MyProfileSeekingFragment;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SeekingUpdateConsumer implements Consumer {

    public final MyProfileSeekingFragment fragment;

    public SeekingUpdateConsumer(MyProfileSeekingFragment myProfileSeekingFragment) {
        this.fragment = myProfileSeekingFragment;
    }

    @Override
    public final void accept(Object obj) {
        MyProfileSeekingFragment fragment = this.fragment;
        SeekingEvent event = (SeekingEvent) obj;
        // Splitting on a bare comma matches how SeekingFragmentOpener joins names, so a round trip
        // gives back the same list.
        Iterable seeking = StringsKt.split(event.getSeekingGenders(), new String[]{","}, false, 0);
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seeking, 10));
        for (String s : (Iterable<String>) seeking) {
            list.add(Gender.valueOf(s));
        }
        fragment.getViewModel().inputs.seekingGenders(list);
        // The label uses PluralLabelMapper with a comma and a space between entries.
        fragment.getBinding().txtSeeking.setText(CollectionsKt.joinToString(list, ", ", "", "", -1, "...",
                new PluralLabelMapper(fragment)));
    }
}
