/*
 * Sends the referral data of each Me update to the view model's streams: the Referral goes to the
 * referral-changes stream and the link to the referral-link stream.
 */
package app.settings;

import com.tordatix.helium.datamodel.Me;
import com.tordatix.helium.datamodel.Referral;

import io.reactivex.functions.Consumer;

public final class ReferralUpdateConsumer implements Consumer {
    public final ReferralViewModel viewModel;

    public ReferralUpdateConsumer(ReferralViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        Me me = (Me) value;
        Referral referral = me.getReferral();
        // Null values are skipped, so subscribers keep their last item and never get null, which
        // RxJava 2 subjects reject with an exception.
        if (referral != null) {
            viewModel.getReferralChanges().onNext(referral);
        }
        String referralLink = me.getReferralLink();
        if (referralLink != null) {
            viewModel.getReferralLink().onNext(referralLink);
        }
    }
}
