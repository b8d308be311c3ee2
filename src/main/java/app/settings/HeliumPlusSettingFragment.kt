/*
 * Settings screen for the PLUS subscription. onViewCreated subscribes a consumer to the user
 * stream from PreferenceStore and attaches one handler each to the clicks of four views; every
 * handler receives this fragment. All five subscriptions go into the base class's disposables.
 * formatDate turns an epoch timestamp into a display string.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragHeliumPlusSettingBinding
import app.prefs.store.PreferenceStore
import app.ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Locale

class HeliumPlusSettingFragment : BaseFragment() {
    /**
     * The binding is made from the view returned by onCreateView, so it is usable only while that
     * view exists.
     */
    val binding by viewBinding(FragHeliumPlusSettingBinding::bind)
    val model by inject<PreferenceStore>()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.frag_helium_plus_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.observeMe()
            .subscribe(PlusUpgradeConsumer(this))
            .addTo(disposables)
        clicks(binding.btnFindMore)
            .subscribe(OpenAutoScrollPageConsumer(this))
            .addTo(disposables)
        clicks(binding.imgBack)
            .subscribe(PopBackStackConsumer2(this))
            .addTo(disposables)
        clicks(binding.btnManage)
            .subscribe(ManageSubscriptionClickListener(this))
            .addTo(disposables)
        clicks(binding.btnBenefit)
            .subscribe(ShowAutoScrollPageConsumer(this))
            .addTo(disposables)
    }

    /**
     * A null input returns null. Otherwise the time is formatted in the default locale and time
     * zone, for example 0L gives "01 Jan 1970" in an English locale at UTC. A new formatter is
     * made on each call because SimpleDateFormat is not thread-safe.
     */
    fun formatDate(epochMs: Long?): String? {
        if(epochMs == null) {
            return  null
        }
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return sdf.format(epochMs)
    }
}
