/*
 * Renders a Referral's counts on the referral screen. Pending and confirmed counts go into
 * formatted labels, and the stats block is hidden when both are zero. The rewards row changes only
 * while the stats block is visible: it is shown when rewards are above zero.
 */
package app.settings;

import android.view.View;

import com.tordatix.helium.R;
import com.tordatix.helium.datamodel.Referral;
import com.tordatix.helium.settings.ReferralProgramFragment;

import io.reactivex.functions.Consumer;

public final class ReferralStatsConsumer implements Consumer {
    public final ReferralProgramFragment fragment;

    public ReferralStatsConsumer(ReferralProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) {
        Referral referral = (Referral) value;
        Integer pending = referral.getPending();
        // Each null count is treated as 0, so a Referral with no counts hides the stats block.
        int pendingCount;
        if (pending == null) {
            pendingCount = 0;
        } else {
            pendingCount = pending;
        }
        Integer approved = referral.getApproved();
        int approvedCount;
        if (approved == null) {
            approvedCount = 0;
        } else {
            approvedCount = approved;
        }
        Integer rewards = referral.getRewards();
        int rewardsCount = rewards == null ? 0 : rewards.intValue();
        fragment.getBinding().tvPending.setText(fragment.getString(R.string.referral_program_pending, String.valueOf(pendingCount)));
        fragment.getBinding().tvConfirmed.setText(fragment.getString(R.string.referral_program_confirmed, String.valueOf(approvedCount)));
        fragment.getBinding().layoutStats.setVisibility(pendingCount == 0 && approvedCount == 0 ? View.GONE : View.VISIBLE);
        // When the stats block is hidden, layoutRewards keeps whatever visibility it had; for
        // example, pending 0, approved 0 and rewards 3 hide the stats and skip this step.
        if (fragment.getBinding().layoutStats.getVisibility() == View.VISIBLE) {
            fragment.getBinding().layoutRewards.setVisibility(rewardsCount <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
