/*
 * Steps the Plus popup's page counter forward by one description and returns to page 0 after the
 * last; PostCounterRunnable posts it on a Handler.
 */
package app.plus.referral;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

public final class CounterRunnable implements Runnable {
    public final PlusPopupDialog dialog;

    public CounterRunnable(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void run() {
        // Move to the next page, wrapping around after the last one
        Integer current = dialog.getCurrentPage().getValue();
        int lastIndex = CollectionsKt.getLastIndex(dialog.getDescResIds());
        // getLastIndex is the size minus one, so with four descriptions page 3 resets to 0 and
        // pages 0 to 2 each gain one. A null page stays null.
        if (current == null || current.intValue() != lastIndex) {
            MutableLiveData<Integer> currentPage = dialog.getCurrentPage();
            Integer value = currentPage.getValue();
            currentPage.setValue(value == null ? null : Integer.valueOf(value.intValue() + 1));
        } else {
            dialog.getCurrentPage().setValue(0);
        }
    }
}
