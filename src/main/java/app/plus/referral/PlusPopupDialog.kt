/*
 * Shows the Plus subscription offer as a dialog with a pager of five feature pages, a buy button
 * and a restore button. On view creation it starts a subscription SKU query. It then feeds billing
 * events from the event bus into the BillingViewModel inputs, and maps the view model outputs back
 * to the spinner, toasts, the cached skuDetails and dismissal. The timer and the touch listener
 * write the page index in currentPage, and the pager observes it. A purchase needs skuDetails from
 * productInfo first, and a successful verification closes the dialog.
 */
package app.plus.referral

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.CustomInAppEvent
import app.api.events.EventBus as RxBus
import app.billing.BillingViewModel
import app.billing.meChanges
import app.billing.BillingManager as HeliumPurchase
import app.databinding.DialogHeliumPlusPopupBinding
import app.event.model.ProductInfoEvent
import app.event.model.PurchaseAcknowledgeEvent
import app.event.model.PurchaseBillingEvent
import app.event.model.PurchaseInfoEvent
import com.tordatix.helium.datamodel.UpgradeType
import app.prefs.store.PreferenceStore
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.BuildConfig
import com.tordatix.helium.R
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import kotlin.concurrent.schedule

class PlusPopupDialog : BaseDialogFragment() {

    /**
     * Set true when a purchase-info result carries a purchase to verify, and reset to false when
     * verification reports an error.
     */
    @JvmField
    var restoreSubs = false
    val preferences: PreferenceStore by inject()
    /**
     * Filled from the view model's productInfo output. While it is null, the buy button does
     * nothing and no subscribe analytics event is sent.
     */
    @JvmField
    var skuDetails: SkuDetails? = null
    val viewModel: BillingViewModel by viewModel()
    val binding by viewBinding(DialogHeliumPlusPopupBinding::bind)
    /**
     * Queried as a subscription SKU as soon as the view is created.
     */
    private val productId = "com.tordatix.helium.plus"
    /**
     * The last purchase from the most recent PURCHASE_SUCCESS event, handed to subscription
     * verification.
     */
    @JvmField
    var purchaseUnverified: Purchase? = null
    /**
     * imageResIds, titleResIds and descResIds are parallel lists indexed by page position. They
     * must stay the same length, because the page count comes from descResIds while auto-scroll
     * wraps by imageResIds.size.
     */
    private val imageResIds = listOf(
        R.drawable.hp_traveller,
        R.drawable.hp_boost,
        R.drawable.hp_ninja,
        R.drawable.hp_morepeople,
        R.drawable.hp_unlimited
    )
    private val titleResIds = listOf(
        R.string.traveler,
        R.string.free_weekly_boost,
        R.string.ninja_mode,
        R.string.more_people,
        R.string.unlimited
    )
    val descResIds = listOf(
        R.string.traveller_desc,
        R.string.boost_desc,
        R.string.ninja_desc,
        R.string.more_people_desc,
        R.string.unlimited_desc
    )

    /**
     * Index of the shown page. The auto-scroll timer and the touch listener write it, and the
     * pager observer moves to it.
     */
    val currentPage = MutableLiveData<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no "currentPage" key, this starts on page 0.
        currentPage.value = arguments?.getInt("currentPage") ?: 0
        if (arguments?.getBoolean("autoScroll") == true) {
            // The first tick comes after 2 s, then one every 2 s on the timer thread. LiveData's
            // value setter must run on the main thread, so the update is posted there, and the
            // tick is skipped if there is no activity. Example with 5 images: page 4 gives (4 + 1)
            // % 5 = 0, which wraps back to the first page.
            autoScrollTimer.schedule(2000L, 2000L) {
                // Post to Main Thread
                this@PlusPopupDialog.activity?.runOnUiThread {
                    val page = this@PlusPopupDialog.currentPage.value ?: 0
                    this@PlusPopupDialog.currentPage.value = (page + 1) % imageResIds.size
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the timer thread so no ticks are posted after the fragment is destroyed.
        autoScrollTimer.cancel()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_helium_plus_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is told the query has started before the billing manager is asked for the
        // SKU. The answer returns as a ProductInfoEvent or a PRODUCT_QUERY_FAILED event below.
        context?.let {
            viewModel.inputs.startQueryProduct()
            HeliumPurchase.querySingleSku(productId, BillingClient.SkuType.SUBS, it)
        }
        RxBus.listen(ProductInfoEvent::class.java).subscribe {
            viewModel.inputs.takeProduct(it.product, null)
        }.addTo(disposables)
        RxBus.listen(PurchaseAcknowledgeEvent::class.java).subscribe {
            viewModel.inputs.consumePurchase(it.billingResult)
        }.addTo(disposables)
        RxBus.listen(PurchaseInfoEvent::class.java).subscribe {
            // Only the last purchase in the result is verified. An empty list is reported as a
            // verification failure.
            val purchaseResult = it.purchasesResult.lastOrNull()
            if (purchaseResult == null) {
                viewModel.inputs.verifySubscription(null, getString(R.string.product_verification_failed))
            } else {
                viewModel.inputs.verifySubscription(purchaseResult, null)
                restoreSubs = true
            }
        }.addTo(disposables)
        RxBus.listen(PurchaseBillingEvent::class.java).subscribe {
            when (it.event) {
                HeliumPurchase.PURCHASE_SUCCESS -> {
                    // Same rule as the purchase-info case: a null or empty purchase list becomes a
                    // verification failure.
                    purchaseUnverified = it.purchases?.lastOrNull()
                    if (purchaseUnverified == null) {
                        viewModel.inputs.verifySubscription(null, getString(R.string.product_verification_failed))
                    } else {
                        viewModel.inputs.verifySubscription(purchaseUnverified, null)
                        // The analytics event is sent only when the SKU details are known, using
                        // their price, SKU and currency.
                        skuDetails?.let { details ->
                            CustomInAppEvent.getInstance().sendSubscribeEvent(
                                context = requireContext(),
                                isDebug = BuildConfig.DEBUG,
                                af_revenue = details.price?.toString(),
                                af_order_id = purchaseUnverified?.orderId.toString(),
                                af_content_id = details.sku?.toString(),
                                af_currency = details.priceCurrencyCode?.toString()
                            )
                        }
                    }
                }
                HeliumPurchase.ITEM_ALREADY_OWNED -> {
                    // Re-queries owned subscriptions so the existing purchase comes back as a
                    // PurchaseInfoEvent and is verified there.
                    HeliumPurchase.queryPurchase(activity as Activity, BillingClient.SkuType.SUBS)
                }
                HeliumPurchase.PURCHASE_CANCELED -> {
                    viewModel.inputs.verifySubscription(null, getString(R.string.product_purchase_canceled))
                }
                HeliumPurchase.PURCHASE_ERROR -> {
                    viewModel.inputs.verifySubscription(null, getString(R.string.product_purchase_failed))
                }
                HeliumPurchase.PRODUCT_QUERY_FAILED -> {
                    viewModel.inputs.takeProduct(null, getString(R.string.product_query_failed))
                }
                HeliumPurchase.PURCHASE_QUERY_FAILED -> {
                    // Hides the spinner that the restore click showed, since no PurchaseInfoEvent
                    // will follow.
                    showProgress(false)
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                        .setCancelable(false)
                        .setTitle(getString(R.string.restore_subscription))
                        .setMessage(getString(R.string.no_subscription_restore))
                        .setPositiveButton(getString(R.string.ok_text)) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
        }.addTo(disposables)

        binding.cl.clipToOutline = true
        // Wraps the "plus" string in a font tag with the green text colour, then inserts it into
        // the active-status format string, which is rendered as HTML.
        val buff = "<font color='" + resources.getColor(R.color.green_text_global) + "'>" + resources.getString(R.string.plus) + "</font>"
        binding.tvPlus.text = Html.fromHtml(resources.getString(R.string.helium_plus_is_active, buff))

        clicks(binding.btnClose)
            .subscribe { dismiss() }
            .addTo(disposables)
        binding.vp.apply {
            // Uses childFragmentManager so the page fragments are owned by this dialog.
            adapter = PlusPagerAdapter(childFragmentManager)
            // Observing with viewLifecycleOwner stops page updates when the dialog's view is
            // destroyed.
            currentPage.observe(viewLifecycleOwner, Observer {
                setCurrentItem(it, true)
            })
        }
        binding.dots.setupWithViewPager(binding.vp, true)
        // A touch copies the swiped position into currentPage and stops auto-scroll for good.
        // Returning v.onTouchEvent lets the pager still handle the swipe.
        binding.vp.setOnTouchListener { v, event ->
            currentPage.value = binding.vp.currentItem
            autoScrollTimer.cancel()
            v.onTouchEvent(event)
        }
        // the purchase section is hidden while Plus is already active
        preferences.meChanges()
            .subscribe {
                // Plus is detected by any upgrade whose name equals UpgradeType.PLUS.label.
                val hasHeliumPlus = it.upgrades.find { upgrade -> upgrade.name == UpgradeType.PLUS.label } != null
                binding.llPurchaseSection.visibility = if (hasHeliumPlus) View.GONE else View.VISIBLE
            }
            .addTo(disposables)
        clicks(binding.btnBuy)
            .subscribe {
                // A locked account gets an alert instead of the purchase flow.
                if (preferences.me?.locked == true) {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                        .setCancelable(false)
                        .setTitle(getString(R.string.helium_plus))
                        .setMessage(getString(R.string.no_purchase_when_locked))
                        .setPositiveButton(getString(R.string.ok_text)) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    // Without loaded SKU details the click is ignored.
                    skuDetails?.let {
                        viewModel.inputs.purchaseProduct()
                        HeliumPurchase.buy(it, activity as Activity)
                    }
                }
            }
            .addTo(disposables)

        clicks(binding.btnRestore)
            .subscribe {
                if (preferences.me?.locked == true) {
                    showToast(getString(R.string.no_restore_subscription_when_locked))
                } else {
                    // The result arrives either as a PurchaseInfoEvent or as
                    // PURCHASE_QUERY_FAILED. Both paths hide the spinner again.
                    showProgress(true)
                    HeliumPurchase.queryPurchase(activity as Activity, BillingClient.SkuType.SUBS)
                }
            }
            .addTo(disposables)

        viewModel.outputs.progressQueryPurchaseProduct().subscribe {
            showProgress(it)
        }.addTo(disposables)

        viewModel.outputs.errorQueryProduct()
            .subscribe {
                showProgress(false)
                showToast(it)
            }
            .addTo(disposables)

        viewModel.outputs.productInfo()
            .subscribe {
                // Cached for the buy button and for the analytics event sent on purchase success.
                skuDetails = it
            }
            .addTo(disposables)

        viewModel.outputs.errorPurchaseVerification()
            .subscribe {
                showProgress(false)
                // A failed verification clears the restore flag, so a later result starts fresh.
                restoreSubs = false
                showToast(it)
            }
            .addTo(disposables)

        viewModel.outputs.verificationDone()
            .subscribe {
                showProgress(false)
                // A successful verification ends the flow by closing the dialog.
                dismiss()
            }
            .addTo(disposables)

        viewModel.outputs.purchaseDone()
            .subscribe {
                showProgress(false)
            }
            .addTo(disposables)

        viewModel.outputs.errorPurchaseProduct()
            .subscribe {
                showProgress(false)
                showToast(it)
            }
            .addTo(disposables)
    }

    /**
     * Although declared after onCreate, it is created when the dialog is constructed, so it exists
     * before onCreate schedules ticks.
     */
    val autoScrollTimer = Timer()

    /**
     * Builds one PlusPageFragment per position and passes that position's image, title and
     * description resource ids as arguments.
     */
    inner class PlusPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = descResIds.size

        override fun getItem(position: Int): Fragment {
            val imageResId: Int = imageResIds[position]
            val titleResId: Int = titleResIds[position]
            val descResId: Int = descResIds[position]

            val fragment = PlusPageFragment()
            val bundle = Bundle()
            bundle.putInt("image", imageResId)
            bundle.putInt("title", titleResId)
            bundle.putInt("desc", descResId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Swaps the buy and restore buttons for the progress indicator, so neither can be clicked
     * while a request is running.
     */
    fun showProgress(show: Boolean) {
        if (show) {
            binding.btnRestore.visibility = View.GONE
            binding.btnBuy.visibility = View.GONE
            binding.progress.visibility = View.VISIBLE
        } else {
            binding.btnRestore.visibility = View.VISIBLE
            binding.btnBuy.visibility = View.VISIBLE
            binding.progress.visibility = View.GONE
        }
    }

    /**
     * Reads the resource ids from its arguments in onCreate. requireArguments throws if the
     * fragment was not created through the adapter.
     */
    class PlusPageFragment : Fragment() {
        private var image: Int = 0
        private var title: Int = 0
        private var subtitle: Int = 0
        private var desc: Int = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            image = requireArguments().getInt("image", 0)
            title = requireArguments().getInt("title", 0)
            subtitle = requireArguments().getInt("subtitle", 0)
            desc = requireArguments().getInt("desc", 0)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val view: View = inflater.inflate(R.layout.item_helium_plus_popup, container, false)
            // The title and description must be valid string resources. A missing key leaves the
            // id at 0, and getString fails on it.
            view.findViewById<TextView>(R.id.hp_title)!!.text = getString(title)
            view.findViewById<ImageView>(R.id.hp_img)!!.setImageResource(image)
            view.findViewById<TextView>(R.id.hp_description)!!.text = getString(desc)
            return view
        }
    }
}
