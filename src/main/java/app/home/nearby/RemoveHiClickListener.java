package app.home.nearby;

import java.util.Objects;

import android.content.DialogInterface;

import com.tordatix.helium.datamodel.People;

import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that blocks a hi-people user, drops that user's row from the adapter,
 * tells the view model to remove the hi entry, and closes the dialog. The block request is sent
 * before the adapter is checked, so it goes out even when the adapter was never set.
 */
public final class RemoveHiClickListener implements DialogInterface.OnClickListener {

    public final HiPeopleFragment fragment;
    public final String userId;

    public RemoveHiClickListener(HiPeopleFragment fragment, String userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().getInputs().blockHiPeople(this.userId);
        HiPeopleAdapter hiPeopleAdapter = fragment.adapter;
        if (hiPeopleAdapter != null) {
            // Drop the user's entry from the list the adapter shows
            People.Hi found = null;
            // A linear search finds the first item whose id equals the stored user id; if there
            // are duplicates, only the first is removed.
            for (People.Hi hi : hiPeopleAdapter.getItems()) {
                if (Intrinsics.areEqual(hi.getId(), this.userId)) {
                    found = hi;
                    break;
                }
            }
            if (found != null) {
                // indexOf relies on the item's equals; -1 means not found, and the list is then
                // left unchanged.
                int index = hiPeopleAdapter.getItems().indexOf(found);
                if (index != -1) {
                    // The items are copied into a new mutable list, which is passed to updateItems
                    // instead of editing the adapter's list in place.
                    List<People.Hi> list = CollectionsKt.toMutableList(hiPeopleAdapter.getItems());
                    list.remove(index);
                    hiPeopleAdapter.updateItems(list);
                }
            }
            // The removal call runs whether or not a matching row was found.
            fragment.getViewModel().getInputs().removeHiPeople(null, this.userId);
            dialog.dismiss();
            return;
        }
        // Reached only when the adapter field is null, after blockHiPeople has already been sent
        // and without closing the dialog.
        throw new kotlin.UninitializedPropertyAccessException("lateinit property adapter has not been initialized");
    }
}
