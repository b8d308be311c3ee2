/*
 * Builds DialogHeliumPlusReferralPopupBinding by hand from a fragment's view. Each child is looked
 * up by id and typed to the class the binding expects. An id missing from the layout raises a
 * NullPointerException that names the resource, so a layout change fails at binding time rather
 * than later. The root must be a RelativeLayout, and the arguments follow the binding
 * constructor's positional order.
 */
package app.plus.referral

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import app.databinding.DialogHeliumPlusReferralPopupBinding
import com.google.android.material.tabs.TabLayout
import com.tordatix.helium.R
import android.widget.ImageView
import android.widget.TextView

class PopupBindingFactory : (Fragment) -> DialogHeliumPlusReferralPopupBinding {
    override fun invoke(fragment: Fragment): DialogHeliumPlusReferralPopupBinding {
        // requireView throws IllegalStateException if called before onCreateView returns a view or
        // after that view is destroyed.
        val view = fragment.requireView()
        // Every lookup follows this pattern: findViewById returns null for an absent id, and the
        // elvis operator throws the descriptive exception instead of passing null on.
        val btn_buy = view.findViewById<AppCompatButton>(R.id.btnBuy)
            ?: throw missingView(view, R.id.btnBuy)
        // The close control is an AppCompatImageView, not a button, even though the dialog reaches
        // it as btnClose.
        val iv_close = view.findViewById<AppCompatImageView>(R.id.btn_close)
            ?: throw missingView(view, R.id.btn_close)
        val btn_ok = view.findViewById<AppCompatButton>(R.id.btnOk)
            ?: throw missingView(view, R.id.btnOk)
        val constraint_layout =
            view.findViewById<ConstraintLayout>(R.id.cl)
                ?: throw missingView(view, R.id.cl)
        val clHeliumPlus =
            view.findViewById<ConstraintLayout>(R.id.cl_helium_plus)
                ?: throw missingView(view, R.id.cl_helium_plus)
        val clHeliumPlusUpgrade =
            view.findViewById<ConstraintLayout>(R.id.cl_helium_plus_upgrade)
                ?: throw missingView(view, R.id.cl_helium_plus_upgrade)
        val clHeliumPlusWarning =
            view.findViewById<ConstraintLayout>(R.id.cl_helium_plus_warning)
                ?: throw missingView(view, R.id.cl_helium_plus_warning)
        val clNotAvailable =
            view.findViewById<ConstraintLayout>(R.id.cl_not_available)
                ?: throw missingView(view, R.id.cl_not_available)
        val tabLayout = view.findViewById<TabLayout>(R.id.dots)
            ?: throw missingView(view, R.id.dots)
        val llPurchaseSection =
            view.findViewById<LinearLayout>(R.id.ll_purchase_section)
                ?: throw missingView(view, R.id.ll_purchase_section)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
            ?: throw missingView(view, R.id.progress)
        val tvHelium = view.findViewById<AppCompatTextView>(R.id.tv_helium)
            ?: throw missingView(view, R.id.tv_helium)
        val tvMessage1 = view.findViewById<AppCompatTextView>(R.id.tv_message_1)
            ?: throw missingView(view, R.id.tv_message_1)
        val tvMessage2 = view.findViewById<AppCompatTextView>(R.id.tv_message_2)
            ?: throw missingView(view, R.id.tv_message_2)
        val tvPlus = view.findViewById<AppCompatTextView>(R.id.tv_plus)
            ?: throw missingView(view, R.id.tv_plus)
        val tvUpgradeSubtitle =
            view.findViewById<AppCompatTextView>(R.id.upgrade_subtitle)
                ?: throw missingView(view, R.id.upgrade_subtitle)
        val vp = view.findViewById<ViewPager>(R.id.vp)
            ?: throw missingView(view, R.id.vp)
        // The root cast throws ClassCastException if the layout's top element is not a
        // RelativeLayout. The arguments must keep the constructor's order, because several share a
        // type, such as the four ConstraintLayouts, and a swap would still compile.
        return DialogHeliumPlusReferralPopupBinding(
            view as RelativeLayout,
            btn_buy,
            iv_close,
            btn_ok,
            constraint_layout,
            clHeliumPlus,
            clHeliumPlusUpgrade,
            clHeliumPlusWarning,
            clNotAvailable,
            tabLayout,
            llPurchaseSection,
            progress,
            tvHelium,
            tvMessage1,
            tvMessage2,
            tvPlus,
            tvUpgradeSubtitle,
            vp
        )
    }

    // error raised when a required view is absent from the layout
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName returns the full package:type/entry form, so the message names the exact
        // missing id.
        val resourceName = view.resources.getResourceName(id)
        // The exception is returned rather than thrown, so each call site can use it in its own
        // throw expression.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
