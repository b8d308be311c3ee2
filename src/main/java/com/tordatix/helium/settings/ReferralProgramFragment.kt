/*
 * Shows the referral program screen and connects it to a ReferralViewModel obtained from Koin.
 * onViewCreated subscribes ReferralStatsConsumer and ReferralLinkConsumer to the view model's
 * referral updates and referral link streams on the main thread, and stores both subscriptions in
 * the base fragment's disposables. It then sets up the back and claim buttons and hides the
 * counter and reward groups, and only after that calls trigger. The view binding is created lazily
 * from the inflated view after a chain of checks for required views.
 */
package com.tordatix.helium.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import app.core.viewmodel.BaseFragment as DisposableFragment
import com.tordatix.helium.databinding.FragmentReferralProgramBinding
import app.settings.ReferralExitClickListener
import app.settings.ReferralFragmentClickListener
import app.settings.ReferralLinkConsumer
import app.settings.ReferralStatsConsumer
import app.settings.ReferralViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

class ReferralProgramFragment : DisposableFragment() {

    /**
     * Koin's viewModel delegate, scoped to this fragment.
     */
    private val viewModel: ReferralViewModel by viewModel()

    /**
     * Public, so code that holds the fragment can reach its views. Each required view is looked up
     * in order with missingId set first, so the exception names the first one absent. Once all of
     * them are found, bind builds the binding from the whole view.
     */
    val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        var missingId = R.id.btn_claim_now
        val btnClaimNow: AppCompatButton? = view.findViewById(R.id.btn_claim_now)
        if (btnClaimNow != null) {
            missingId = R.id.btn_send_my_link
            val btnSendMyLink: AppCompatButton? = view.findViewById(R.id.btn_send_my_link)
            if (btnSendMyLink != null) {
                missingId = R.id.divider5
                val divider5: View? = view.findViewById(R.id.divider5)
                if (divider5 != null) {
                    missingId = R.id.grp_counters
                    val grpCounters: Group? = view.findViewById(R.id.grp_counters)
                    if (grpCounters != null) {
                        missingId = R.id.grp_rewards
                        val grpRewards: Group? = view.findViewById(R.id.grp_rewards)
                        if (grpRewards != null) {
                            missingId = R.id.img_back
                            val imgBack: ImageButton? = view.findViewById(R.id.img_back)
                            if (imgBack != null) {
                                missingId = R.id.nav
                                val nav: RelativeLayout? = view.findViewById(R.id.nav)
                                if (nav != null) {
                                    missingId = R.id.tv_confirmed
                                    val tvConfirmed: TextView? = view.findViewById(R.id.tv_confirmed)
                                    if (tvConfirmed != null) {
                                        missingId = R.id.tv_congrats
                                        val tvCongrats: TextView? = view.findViewById(R.id.tv_congrats)
                                        if (tvCongrats != null) {
                                            missingId = R.id.tv_label
                                            val tvLabel: TextView? = view.findViewById(R.id.tv_label)
                                            if (tvLabel != null) {
                                                missingId = R.id.tv_label2
                                                val tvLabel2: TextView? = view.findViewById(R.id.tv_label2)
                                                if (tvLabel2 != null) {
                                                    missingId = R.id.tv_label3
                                                    val tvLabel3: TextView? = view.findViewById(R.id.tv_label3)
                                                    if (tvLabel3 != null) {
                                                        missingId = R.id.tv_pending
                                                        val tvPending: TextView? = view.findViewById(R.id.tv_pending)
                                                        if (tvPending != null) {
                                                            // The layout's share button and stats rows are looked up by bind.
                                                            return@viewBinding FragmentReferralProgramBinding.bind(view)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Only defers to the base class.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_referral_program, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeOn hands each emission to the consumer on the main thread, where views may be
        // changed.
        val referralUpdatesDisposable = viewModel.outputs.referralUpdates()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferralStatsConsumer(this))
        // Both subscriptions go into the base fragment's disposables instead of being held here.
        disposables.add(referralUpdatesDisposable)

        val referralLinkDisposable = viewModel.outputs.referralLink()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferralLinkConsumer(this))
        disposables.add(referralLinkDisposable)

        // False both when there are no arguments and when the key is missing.
        val fromNotification = arguments?.getBoolean("from_notification", false) ?: false

        // The listener receives the flag, so leaving the screen can differ when the fragment was
        // opened from a notification.
        binding.imgBack.setOnClickListener(ReferralExitClickListener(fromNotification, this))

        // Both groups start hidden each time the view is created, whatever was shown before.
        binding.grpCounters.visibility = View.GONE
        binding.grpRewards.visibility = View.GONE

        binding.btnClaimNow.setOnClickListener(ReferralFragmentClickListener(this))

        // Called last, after both subscriptions exist, so anything that trigger leads the outputs
        // to emit reaches the consumers.
        viewModel.actions.trigger()
    }

    companion object {
    }
}
