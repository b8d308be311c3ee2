/*
 * Dialog fragment that shows a five-page carousel of Plus features and then, depending on the
 * stored user, either a warning panel (Plus already held) or the purchase section. onCreate reads
 * the start page and an optional auto-scroll flag from the arguments, and starts a timer whose
 * task posts carousel steps to the UI thread; onDestroy cancels that timer. onViewCreated wires
 * the pager to the currentPage LiveData. It also subscribes Rx consumers to clicks, preference
 * changes and view-model outputs, and adds each disposable to the base class's disposables. It
 * begins with showButton(false), so a progress bar stands in for the buy button.
 */
package app.plus.referral

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.prefs.store.PreferenceStore
import app.settings.ReferralViewModel
import app.billing.meChanges
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.UpgradeType
import com.jakewharton.rxbinding2.view.RxView.clicks
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer

class HeliumPlusReferralDialog : BaseDialogFragment() {
    /**
     * Built by PopupBindingFactory from requireView(), so it may only be read after onCreateView
     * has returned a view.
     */
    val binding by viewBinding(
        PopupBindingFactory()
    )
    val viewModel: ReferralViewModel by viewModel()
    /**
     * Resolved through Koin on first read. NONE skips locking, so that first read must come from a
     * single thread.
     */
    val preferences: PreferenceStore by lazy(
        LazyThreadSafetyMode.NONE,
        PlusViewModelLazy(this)
    )

    /**
     * The three lists below are parallel: index i of each one feeds page i, so all three must keep
     * the same length and order.
     */
    private val helium_plus_resource =
        listOf(
            R.drawable.hp_traveller, R.drawable.hp_boost, R.drawable.hp_ninja,
            R.drawable.hp_morepeople, R.drawable.hp_unlimited
        )

    private val helium_plus_titles =
        listOf(
            R.string.traveler,
            R.string.free_weekly_boost, R.string.ninja_mode, R.string.more_people,
            R.string.unlimited
        )

    val helium_plus_descriptions =
        listOf(
            R.string.traveller_desc, R.string.boost_desc,
            R.string.ninja_desc, R.string.more_people_desc, R.string.unlimited_desc
        )

    /**
     * The page the carousel should show. onCreate seeds it from the arguments, and
     * PagerPositionObserver observes it once the view exists.
     */
    val currentPage = MutableLiveData<Int>()

    /**
     * The last free Plus availability answer; false until one arrives.
     */
    var freePlusAvailable = false
    /**
     * One timer per dialog. After onDestroy cancels it, it cannot be scheduled again.
     */
    val autoScrollTimer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both fall back to page 0.
        currentPage.value = arguments?.getInt("currentPage") ?: 0
        if (arguments?.getBoolean("autoScroll") == true) {
            // The first tick comes after 2 s and the next ones every 2 s, on the timer's
            // background thread; AutoScrollTask moves the work to the UI thread itself.
            autoScrollTimer.schedule(AutoScrollTask(this), 2000, 2000)
        }
    }

    override fun onDestroy() {
        // Cancelling stops further ticks, so nothing new is posted for a destroyed dialog; a
        // runnable already posted can still run.
        autoScrollTimer.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_helium_plus_referral_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Children are cut to the background's outline.
        val main_content: ViewGroup = binding.cl
        main_content.clipToOutline = true


        val app_color = resources.getColor(R.color.green_text_global)
        // The colour int goes into a font tag around the localized plus string, so only that word
        // is tinted inside the formatted subtitle.
        val start_format = "<font color='$app_color'>"
        val end_format = "</font>"

        val tv = StringBuilder()
        tv.append(start_format)
        tv.append(getResources().getString(R.string.plus))
        tv.append(end_format)
        val bold = tv.toString()
        val subtitle_string: Spanned
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24; older devices use the
        // one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            subtitle_string =
                Html.fromHtml(
                    resources.getString(R.string.helium_plus_is_active, bold),
                    Html.FROM_HTML_MODE_LEGACY
                )
        } else {
            subtitle_string =
                Html.fromHtml(resources.getString(R.string.helium_plus_is_active, bold))
        }
        binding.tvPlus.setText(subtitle_string)

        // RxView emits once per tap on the close control, and the subscription joins the others in
        // disposables.
        val clickDisposable = clicks(binding.btnClose)
            .subscribe(ResetOnUpdateConsumer(this))
        disposables.add(clickDisposable)

        //set adapter of viewpager
        val viewPager = binding.vp
        viewPager.adapter = PlusPagerAdapter(childFragmentManager)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        currentPage.observe(viewLifecycleOwner, PagerPositionObserver(viewPager))

        val tabLayout = view.findViewById<TabLayout>(R.id.dots)!!
        // Passing true makes the dot indicator refresh whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true)

        viewPager.setOnTouchListener(CancelAnimationTouchListener(this))

        val existingPopupObserveDisposable = preferences.meChanges()
            .subscribe(NoOpMeConsumer())
        disposables.add(existingPopupObserveDisposable)



        //update gui
        val clHeliumPlusWarning = binding.clHeliumPlusWarning
        // Default state: the feature panel is shown, the warning is hidden, and the progress bar
        // stands in place of the buy button.
        clHeliumPlusWarning.visibility = View.GONE
        val clHeliumPlus = binding.clHeliumPlus
        clHeliumPlus.visibility = View.VISIBLE
        showButton(false)



        var me = preferences.me

        // A null user or a null upgrade list yields null, which leads to the fetch branch. An
        // upgrade whose name equals UpgradeType.PLUS.label selects the warning panel instead and
        // hides both the feature and upgrade panels.
        val me_plus = me?.upgrades?.firstOrNull { it.name == UpgradeType.PLUS.label }
        if (me_plus != null) {
            val clHeliumPlusWarning = binding.clHeliumPlusWarning
            clHeliumPlusWarning.visibility = View.VISIBLE
            val clHeliumPlus = binding.clHeliumPlus
            clHeliumPlus.visibility = View.GONE
            val contraintHeliumPlusUpgrade = binding.clHeliumPlusUpgrade
            contraintHeliumPlusUpgrade.visibility = View.GONE
            showButton(false)
        } else {
            // Only users without a Plus upgrade call fetchUpgrade; the output streams below are
            // subscribed in both cases.
            viewModel.inputs.fetchUpgrade()
        }

        // Each view-model output gets its own consumer that holds this dialog. Success and error
        // are subscribed separately, both for the availability check and for the free upgrade.
        val fetchSuccessDisposable = viewModel.outputs.successFetchFreePlusAvailability()
            .subscribe(FreePlusAvailabilityConsumer(this))
        disposables.add(fetchSuccessDisposable)


        val plusOnSale = viewModel.outputs.successUpgradeFreePlus()
            .subscribe(ShowUpgradeViewsConsumer(this))
        disposables.add(plusOnSale)


        val fetchErrorDisposable = viewModel.outputs.errorFetchFreePlusAvailability()
            .subscribe(ShowErrorConsumer(this))
        disposables.add(fetchErrorDisposable)


        val loadPlusSuccessDisposable = viewModel.outputs.errorUpgradeFreePlus()
            .subscribe(LoadErrorConsumer(this))
        disposables.add(loadPlusSuccessDisposable)

        // Taps on buy go to PlusPurchaseClickConsumer along with this dialog.
        val buyPlusDisposable = clicks(binding.btnBuy)
            .subscribe(PlusPurchaseClickConsumer(this))
        disposables.add(buyPlusDisposable)


        var infinityString = getString(R.string.referral_program_you_already_have_a_subscription)
        // The product name is bolded only where the localized text contains it exactly; a
        // translation that spells it differently stays plain.
        infinityString = infinityString.replace("Helium Plus", "<b>Helium Plus</b>")


        binding.tvMessage2.setText(HtmlCompat.fromHtml(infinityString, HtmlCompat.FROM_HTML_MODE_LEGACY))
        binding.btnOk.setOnClickListener(ResetOnClickListener(this))
    }

    /**
     * show=true reveals the buy button and hides the progress bar; false does the reverse.
     */
    fun showButton(show: Boolean) {
        binding.progress.visibility = if (show) View.GONE else View.VISIBLE
        binding.btnBuy.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The page count follows helium_plus_descriptions (five entries). With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    inner class PlusPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        // number of pages
        override fun getCount() = helium_plus_descriptions.size

        // page fragment for the given position
        override fun getItem(position: Int): Fragment {
            val image = helium_plus_resource[position]
            val title = helium_plus_titles[position]
            val desc = helium_plus_descriptions[position]
            // Resource ids go in the arguments rather than the constructor, so a page that the
            // framework recreates keeps its content.
            return PlusPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("image", image)
                    putInt("title", title)
                    putInt("desc", desc)
                }
            }
        }
    }

    /**
     * The class is nested, not inner, and takes no constructor parameters, so the framework can
     * recreate it from its arguments bundle alone.
     */
    class PlusPageFragment : Fragment() {
        private var imageRes: Int = 0
        private var titleRes: Int = 0
        private var descRes: Int = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // 0 is the fallback for a missing key, and getString(0) would throw. The keys read
            // here must therefore match the ones the adapter writes.
            imageRes = requireArguments().getInt("image", 0)
            titleRes = requireArguments().getInt("title", 0)
            requireArguments().getInt("subtitle", 0)
            descRes = requireArguments().getInt("desc", 0)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            val rootView = inflater
                .inflate(R.layout.item_helium_plus_popup, container, false)
            val title = getString(titleRes)

            rootView.findViewById<TextView>(R.id.hp_title)!!.text = title
            rootView.findViewById<ImageView>(R.id.hp_img)!!.setImageResource(imageRes)
            rootView.findViewById<TextView>(R.id.hp_description)!!.text = getString(descRes)
            return rootView
        }
    }
}
