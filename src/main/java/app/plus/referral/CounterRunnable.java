package app.plus.referral;

/**
 * Advances the popup's page counter and wraps to the first page after the last one.
 */
public final class CounterRunnable implements Runnable {
    public final PlusPopupDialog dialog;

    public CounterRunnable(PlusPopupDialog plusPopupDialog) {
        this.dialog = plusPopupDialog;
    }

    @Override
    public final void run() {
        // Move to the next page, wrapping around after the last one
        Integer current = dialog.currentPage.d();
        int lastIndex = m.n.e_2.m(dialog.pages);
        // With lastIndex 3 the sequence is 0, 1, 2, 3, 0. A null current stays null.
        if (current == null || current.intValue() != lastIndex) {
            f.r.b0<Integer> currentPage = dialog.currentPage;
            Integer value = currentPage.d();
            currentPage.j(value == null ? null : Integer.valueOf(value.intValue() + 1));
        } else {
            dialog.currentPage.j(0);
        }
    }
}
