/*
 * Each emitted referral link replaces the share button's click listener with a
 * ReferralShareListener that holds that link, so a later emission makes the button share the newer
 * link.
 */
package app.settings;

import com.tordatix.helium.settings.ReferralProgramFragment;

import io.reactivex.functions.Consumer;

public final class ReferralLinkConsumer implements Consumer {
    public final ReferralProgramFragment fragment;

    public ReferralLinkConsumer(ReferralProgramFragment referralProgramFragment) {
        this.fragment = referralProgramFragment;
    }

    @Override
    public final void accept(Object obj) {
        String link = (String) obj;
        fragment.getBinding().btnShare.setOnClickListener(new ReferralShareListener(fragment, link));
    }
}
