/*
 * Shows a dialog that offers a boost upgrade. It asks the view model whether a free boost can be
 * claimed, queries the boost product through BillingManager, and turns the results into one of
 * four display states in updateState. Billing outcomes arrive on the event bus and are forwarded
 * into the view model. The view model's outputs call back into small handlers that store
 * freeBoostAvailable or skuDetails and redraw; every subscription goes into the base class's
 * disposables. Once a free boost is granted, the dialog refreshes the stored profile and watches
 * it for the boost.
 */
package app.boost

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.CustomInAppEvent
import app.ui.base.BaseDialogFragment
import app.billing.BillingViewModel
import app.api.events.EventBus as RxBus
import app.prefs.store.PreferenceStore
import app.databinding.FragmentBoostBinding
import app.groups.places.loadCircleImage
import android.widget.ImageView
import app.billing.meChanges
import app.billing.BillingManager
import app.billing.BillingManager as HeliumPurchase
import app.billing.BillingManager.PRODUCT_QUERY_FAILED
import app.billing.BillingManager.PURCHASE_CANCELED
import app.billing.BillingManager.PURCHASE_ERROR
import app.billing.BillingManager.PURCHASE_SUCCESS
import app.event.model.ProductInfoEvent
import app.event.model.PurchaseBillingEvent
import app.event.model.PurchaseConsumptionEvent
import app.home.actions.UIUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tordatix.helium.BuildConfig
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.Upgrade
import com.tordatix.helium.datamodel.UpgradeType
import com.jakewharton.rxbinding3.view.clicks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class BoostFragment : BaseDialogFragment() {

    val viewModel by viewModel<BillingViewModel>()
    /**
     * Set to true by any success of the availability fetch and to false by its error; updateState
     * reads it only when the profile has the PLUS upgrade and no active boost.
     */
    @JvmField
    var freeBoostAvailable = false
    /**
     * Read from the fragment arguments; it picks both the analytics call and which availability
     * fetch runs (the push variant or the regular one).
     */
    @JvmField
    var freeBoostNotification = false

    /**
     * Stays null until the view model's productInfo output emits. While it is null, a buy tap does
     * nothing and a successful purchase sends no revenue event.
     */
    @JvmField
    var skuDetails: SkuDetails? = null
    /**
     * Holds the last purchase from a PURCHASE_SUCCESS event, which is passed to the view model for
     * verification.
     */
    @JvmField
    var purchaseUnverified: Purchase? = null
    /**
     * Stays empty until updateState finds a stored profile. When the profile is null, updateState
     * keeps the previous value, so on the first call it falls to the else branch and shows the
     * query-failed toast.
     */
    private var boostState = ""

    val preferences by inject<PreferenceStore>()

    /**
     * Product id passed to querySingleSku as an in-app (not subscription) item.
     */
    @JvmField
    val boostPackage = "com.tordatix.helium.boost"

    val binding by viewBinding(FragmentBoostBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_boost, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)

        // Buy button and check mark stay hidden behind the progress bar until product or
        // availability results call updateState.
        binding.btnBuy.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        binding.imgCheck.visibility = View.GONE

        // A missing arguments bundle or a missing key both count as false.
        freeBoostNotification = arguments?.getBoolean(EXTRA_FREE_BOOST, false) ?: false

        if (freeBoostNotification) viewModel.inputs.log90MinFreeBoostNotificationTapped() else viewModel.inputs.log90MinFreeBoostUnlocked()
        // The free boost availability (the push promo when opened from its notification) and the
        // boost product are asked for here; their results call updateState.
        if (freeBoostNotification) viewModel.inputs.fetchFreeBoostPushAvailability() else viewModel.inputs.fetchFreeBoostAvailability()
        // The product query result is not returned here. The ProductInfoEvent and
        // PRODUCT_QUERY_FAILED listeners below pass it to the view model.
        BillingManager.querySingleSku(boostPackage, BillingClient.SkuType.INAPP, requireContext())
        binding.btnClose.setOnClickListener { dismiss() }

        val me = preferences.me
        // Uses the first photo flagged primary; with no profile or no such photo, the default
        // circle drawable is shown.
        loadCircleImage(
            binding.imgAvatar,
            me?.photos?.firstOrNull { it.primary == true }?.photo,
            R.drawable.profile_default_circle
        )
        // pairs each free boost availability result with the latest profile
        preferences.meChanges()
            .compose { fnMe ->
                viewModel.outputs.successFetchFreeBoostAvailability()
                    .toObservable()
                    .withLatestFrom(fnMe) { fnBoostResponse, fnMe ->
                        Pair(fnMe, fnBoostResponse)
                    }
            }
            .subscribe(::takeFreeBoostAvailability)
            .let { disposables.add(it) }

        // Product details are routed through the view model, whose productInfo output later
        // reaches takeProductInfo.
        RxBus.listen(ProductInfoEvent::class.java)
            .subscribe {
                viewModel.inputs.takeProduct(it.product, null)
            }.let { disposables.add(it) }

        RxBus.listen(PurchaseConsumptionEvent::class.java)
            .subscribe {
                viewModel.inputs.consumePurchase(it.billingResult)
            }.let { disposables.add(it) }

        // Each billing outcome becomes one verification or product call with either a purchase or
        // a user-facing message, never both.
        RxBus.listen(PurchaseBillingEvent::class.java)
            .subscribe {
                when (it.event) {
                    PURCHASE_SUCCESS -> {
                        // A null or empty purchase list gives null here, which is reported as a
                        // verification failure instead of being verified.
                        purchaseUnverified = it.purchases?.lastOrNull()
                        if (purchaseUnverified == null) {
                            viewModel.inputs.verifyPurchase(null, getString(R.string.product_verification_failed))
                        } else {
                            viewModel.inputs.verifyPurchase(purchaseUnverified, null)
                            // The purchase analytics event is sent only when product details were
                            // loaded, because price, SKU and currency come from them.
                            skuDetails?.let {
                                CustomInAppEvent.getInstance().sendPurchaseEvent(
                                    context = requireContext(),
                                    isDebug = BuildConfig.DEBUG,
                                    af_revenue = it.price?.toString(),
                                    af_order_id = purchaseUnverified?.orderId.toString(),
                                    af_content_id = it.sku?.toString(),
                                    af_currency = it.priceCurrencyCode?.toString()
                                )
                            }
                        }
                    }
                    PURCHASE_CANCELED -> {
                        viewModel.inputs.verifyPurchase(null, getString(R.string.product_purchase_canceled))
                    }
                    PURCHASE_ERROR -> {
                        viewModel.inputs.verifyPurchase(null, getString(R.string.product_purchase_failed))
                    }
                    PRODUCT_QUERY_FAILED -> {
                        viewModel.inputs.takeProduct(null, getString(R.string.product_query_failed))
                    }
                }
            }.let { disposables.add(it) }

        binding.btnBuy.clicks()
            .subscribe {
                // A locked profile gets a non-cancelable notice instead of the billing flow.
                if (preferences.me?.locked == true) {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                        .setCancelable(false)
                        .setTitle(getString(R.string.boost_unavailable))
                        .setMessage(getString(R.string.no_purchase_when_locked))
                        .setPositiveButton(getString(R.string.ok_text)) { dialog, _ -> dialog.dismiss() }
                        .show()
                } else {
                    // The view model is told a purchase started before the billing flow is
                    // launched on the host activity.
                    skuDetails?.let {
                        viewModel.inputs.purchaseProduct()
                        HeliumPurchase.buy(it, activity as Activity)
                    }
                }
            }
            .let { disposables.add(it) }

        binding.hpMoreBtn.clicks()
            .subscribe {
                // Opens the PLUS upgrade dialog on the host activity's fragment manager when
                // attached, then always closes this dialog.
                activity?.let { it1 -> UIUtils.displayHeliumPlusDialog(it1.supportFragmentManager, 1, false) }
                dismiss()
            }
            .let { disposables.add(it) }

        binding.btnFree.clicks()
            .subscribe {
                // Claims the free boost by sending an Upgrade whose name is the BOOST label, the
                // same label updateState looks for.
                val upgrade = Upgrade(upgrade = UpgradeType.BOOST.label)
                viewModel.inputs.upgradeFreeBoost(upgrade)
            }
            .let { disposables.add(it) }

        // After the free boost is granted, the success screen is not drawn directly;
        // changeToSuccessDialog waits for the refreshed profile.
        viewModel.outputs.successUpgradeFreeBoost()
            .subscribe { changeToSuccessDialog() }
            .let { disposables.add(it) }

        viewModel.outputs.progressQueryPurchaseProduct()
            .subscribe(::takeProgressGetProduct)
            .let { disposables.add(it) }

        viewModel.outputs.errorQueryProduct()
            .subscribe(::takeErrorQueryProduct)
            .let { disposables.add(it) }

        viewModel.outputs.productInfo()
            .subscribe(::takeProductInfo)
            .let { disposables.add(it) }

        viewModel.outputs.errorPurchaseVerification()
            .subscribe(::takeErrorVerifyPurchase)
            .let { disposables.add(it) }

        viewModel.outputs.verificationDone()
            .subscribe(::takeVerificationDone)
            .let { disposables.add(it) }

        viewModel.outputs.purchaseDone()
            .subscribe(::purchaseDone)
            .let { disposables.add(it) }

        // Purchase errors share the toast handler used for product query errors.
        viewModel.outputs.errorPurchaseProduct()
            .subscribe(::takeErrorQueryProduct)
            .let { disposables.add(it) }

        viewModel.outputs.errorFetchFreeBoostAvailability()
            .subscribe(::takeErrorFetchBoostAvailability)
            .let { disposables.add(it) }
    }

    /**
     * The pair of profile and response is ignored: any emission counts as a free boost being
     * available.
     */
    private fun takeFreeBoostAvailability(result: Pair<*, *>) {
        freeBoostAvailable = true
        updateState()
    }

    /**
     * Any fetch error hides the free option by falling back to the buy-only or no-PLUS state.
     */
    private fun takeErrorFetchBoostAvailability(error: Any) {
        freeBoostAvailable = false
        updateState()
    }

    private fun showErrorMessage(message: String) {
        showToast2(message)
    }

    /**
     * The stored Me learns of the boost from GET /me (and the socket's updates); the success with
     * the time left shows once it holds the boost.
     */
    private fun changeToSuccessDialog() {
        // The refresh is requested first so the stored profile gains the boost. Every later
        // profile change is then passed to BoostUpgradeCheckConsumer, which holds this fragment.
        viewModel.inputs.refreshMe()
        disposables.add(preferences.meChanges().subscribe(BoostUpgradeCheckConsumer(this)))
    }

    private fun takeProgressGetProduct(inProgress: Boolean) {
        // Drives the same progress bar that updateState always hides.
        binding.progress.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    private fun takeErrorQueryProduct(message: String) {
        showErrorMessage(message)
    }

    private fun takeProductInfo(details: SkuDetails) {
        // Keeping the details lets the buy button launch billing; the redraw then reveals the buy
        // button.
        skuDetails = details
        updateState()
    }

    private fun takeErrorVerifyPurchase(message: String) {
        showErrorMessage(message)
    }

    /**
     * Verification and purchase completion both redraw from the stored profile instead of using
     * their results.
     */
    private fun takeVerificationDone(result: Any) {
        updateState()
    }

    private fun purchaseDone(result: Any) {
        updateState()
    }

    /**
     * The state is chosen by precedence. For example, a profile with the PLUS upgrade, no BOOST
     * upgrade and freeBoostAvailable true gives STATE_FREE_BOOST_AVAILABLE, which shows btnFree
     * and hides btnBuy. The same profile with an active BOOST gives STATE_IS_BOOSTING whatever the
     * other values are.
     */
    fun updateState() {
        // Any call ends the loading phase, even when no state can be derived.
        binding.progress.visibility = View.GONE
        val me = preferences.me
        if (me != null) {
            val boosting = me.upgrades.find { it.name == UpgradeType.BOOST.label }
            val hasHP = me.upgrades.find { it.name == UpgradeType.PLUS.label }

            boostState = when {
                // active boost: success screen
                boosting != null -> STATE_IS_BOOSTING
                // no Helium Plus: boost description with the buy button
                hasHP == null -> STATE_NO_HP
                // free boost available: boost description with the free boost button
                freeBoostAvailable -> STATE_FREE_BOOST_AVAILABLE
                // otherwise: boost description with the buy button only
                else -> STATE_FREE_BOOST_NOT_AVAILABLE
            }
        }
        when (boostState) {
            STATE_IS_BOOSTING -> {
                showBoostSuccess(getRemainingTime())
            }
            STATE_NO_HP -> {
                binding.btnBuy.visibility = View.VISIBLE
                binding.llHp.visibility = View.VISIBLE
                binding.imgCheck.visibility = View.GONE
                binding.description.text = getString(R.string.boost_description)
            }
            STATE_FREE_BOOST_NOT_AVAILABLE -> {
                binding.btnBuy.visibility = View.VISIBLE
                binding.btnFree.visibility = View.GONE
                binding.llHp.visibility = View.GONE
                binding.imgCheck.visibility = View.GONE
                binding.description.text = getString(R.string.boost_description)
            }
            STATE_FREE_BOOST_AVAILABLE -> {
                binding.btnFree.visibility = View.VISIBLE
                binding.btnBuy.visibility = View.GONE
                binding.llHp.visibility = View.GONE
                binding.imgCheck.visibility = View.GONE
                binding.description.text = getString(R.string.boost_description)
            }
            else -> showErrorMessage(getString(R.string.product_query_failed))
        }
    }

    /**
     * Switches to the success layout: check mark shown, purchase and free buttons and the PLUS
     * block hidden, and the description followed by the bold duration.
     */
    fun showBoostSuccess(
        duration : String
    ) {
        binding.imgCheck.visibility = View.VISIBLE
        binding.btnBuy.visibility = View.GONE
        binding.btnFree.visibility = View.GONE
        binding.llHp.visibility = View.GONE
        // Newlines become <br> because HTML parsing collapses plain newlines.
        val string = getString(R.string.boost_description_success).replace("\n", "<br>")
        // The flag overload exists from API 24; older devices use the single-argument form.
        binding.description.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("$string <b>$duration</b>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("$string <b>$duration</b>")
        }
    }

    /**
     * Shows only the largest nonzero unit. For example, 2h30m left (9,000,000 ms) gives hours 2
     * and minutes 30, so only "2" plus the hours plural is shown. 45 minutes gives hours 0, so the
     * minutes text is used. Exactly 3h gives minutes 0 and falls to the else branch with 3 hours.
     * With no BOOST upgrade the difference is 0, giving 0 hours.
     */
    fun getRemainingTime(): String {
        val me = preferences.me
        val boosting = me?.upgrades?.firstOrNull { it.name == UpgradeType.BOOST.label }
        // With no boost or no end date, the current time is used as the end, so the difference is
        // zero.
        var millis = (boosting?.endDate ?: System.currentTimeMillis()) - System.currentTimeMillis()

        val hours = TimeUnit.HOURS.convert(millis, TimeUnit.MILLISECONDS)
        // Subtracts the whole hours so that minutes counts only the part of an hour that remains;
        // TimeUnit conversion truncates.
        millis -= TimeUnit.MILLISECONDS.convert(hours, TimeUnit.HOURS)
        val minutes = TimeUnit.MINUTES.convert(millis, TimeUnit.MILLISECONDS)

        return resources.run {
            when {
                hours > 0 && minutes > 0 ->
                    "$hours ${getQuantityString(R.plurals.hours, hours.toInt(), hours.toInt())}"
                minutes > 0 ->
                    "$minutes ${getQuantityString(R.plurals.minutes, minutes.toInt(), minutes.toInt())}"

                else -> "$hours ${getQuantityString(R.plurals.hours, hours.toInt(), hours.toInt())}"
            }

        }
    }

    companion object {
        /**
         * Argument key read in onViewCreated to tell whether the dialog was opened from the free
         * boost notification.
         */
        const val EXTRA_FREE_BOOST = "free_boost_notification"

        /**
         * These strings are only compared in updateState; any other value of boostState leads to
         * the error toast.
         */
        const val STATE_NO_HP = "NO_HELIUM_PLUS"
        const val STATE_FREE_BOOST_NOT_AVAILABLE = "HP_FREE_BOOST_UNAVAILABLE"
        const val STATE_FREE_BOOST_AVAILABLE = "HP_FREE_BOOST_AVAILABLE"
        const val STATE_IS_BOOSTING = "IS_BOOSTING"
    }
}

// The avatar loader, with the image view first as called above.
private fun loadCircleImage(imageView: ImageView, photoId: String?, placeholder: Int) =
    imageView.loadCircleImage(photoId, placeholder)
