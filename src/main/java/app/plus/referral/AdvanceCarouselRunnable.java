/*
 * Advances the referral dialog's carousel by one page and wraps back to the first page after the
 * last description; PostCarouselRunnable posts it through a Handler.
 */
package app.plus.referral;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

public final class AdvanceCarouselRunnable implements Runnable {
    public final HeliumPlusReferralDialog dialog;

    public AdvanceCarouselRunnable(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void run() {
        // Move to the next page, wrapping around after the last one
        Integer current = dialog.getCurrentPage().getValue();
        int lastIndex = CollectionsKt.getLastIndex(dialog.getHelium_plus_descriptions());
        // With three descriptions the last index is 2, so page 1 becomes 2 and page 2 wraps to 0.
        // A null page takes this branch and stays null.
        if (current == null || current.intValue() != lastIndex) {
            MutableLiveData<Integer> currentPage = dialog.getCurrentPage();
            Integer value = currentPage.getValue();
            currentPage.setValue(value == null ? null : Integer.valueOf(value.intValue() + 1));
        } else {
            dialog.getCurrentPage().setValue(0);
        }
    }
}
