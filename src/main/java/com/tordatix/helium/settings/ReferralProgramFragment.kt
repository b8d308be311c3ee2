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

    private val viewModel: ReferralViewModel by viewModel()

    /**
     * Checks each required view in layout order. missingId tracks the one being looked up, so the
     * exception names the first view absent from fragment_referral_program.
     */
    val binding by viewBinding { fragment: Fragment -> FragmentReferralProgramBinding.bind(fragment.requireView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_referral_program, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both streams are delivered on the main thread because their consumers touch views. Each
        // subscription goes into disposables with the others.
        val referralUpdatesDisposable = viewModel.outputs.referralChangesFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferralStatsConsumer(this))
        disposables.add(referralUpdatesDisposable)

        val referralLinkDisposable = viewModel.outputs.referralLinkFlowable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReferralLinkConsumer(this))
        disposables.add(referralLinkDisposable)

        // Missing arguments or a missing key both count as not opened from a notification. The
        // flag decides how the back button exits.
        val fromNotification = arguments?.getBoolean("from_notification", false) ?: false

        binding.imgBack.setOnClickListener(ReferralExitClickListener(fromNotification, this))

        // Counters and rewards start hidden every time the view is created. Anything that shows
        // them has to run after this point.
        binding.grpCounters.visibility = View.GONE
        binding.grpRewards.visibility = View.GONE

        binding.btnClaimNow.setOnClickListener(ReferralFragmentClickListener(this))

        // Called last, once both consumers are subscribed and the listeners are set. Moving it
        // earlier could let results arrive before anything is listening.
        viewModel.actions.refreshMe()
    }

    companion object {
    }
}
