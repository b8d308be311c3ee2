package app.plus.referral;

/**
 * Advances the carousel one page and wraps back to the start.
 */
public final class AdvanceCarouselRunnable implements Runnable {
    public final HeliumPlusReferralDialog dialog;

    public AdvanceCarouselRunnable(HeliumPlusReferralDialog heliumPlusReferralDialog) {
        this.dialog = heliumPlusReferralDialog;
    }

    @Override
    public final void run() {
        // Move to the next page, wrapping around after the last one
        Integer current = dialog.currentPage.d();
        int lastIndex = m.n.e_2.m(dialog.pages);
        // With lastIndex 2 the sequence is 0, 1, 2, 0. A null current takes this branch and stays
        // null.
        if (current == null || current.intValue() != lastIndex) {
            f.r.b0<Integer> currentPage = dialog.currentPage;
            Integer value = currentPage.d();
            currentPage.j(value == null ? null : Integer.valueOf(value.intValue() + 1));
        } else {
            dialog.currentPage.j(0);
        }
    }
}
