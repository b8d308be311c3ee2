/*
 * A title-less dialog that the user cannot cancel, used to delete the account. It shows either a
 * first step (a warning) or a second step (a feedback radio group), depending on the current user
 * read from the injected PreferenceStore. The buttons are handled by separate listener classes
 * that receive this fragment. Those classes can switch steps through showFirstStep and
 * showSecondStep, so the lateinit views must already be assigned, which happens in onViewCreated.
 */
package app.settings

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.prefs.store.PreferenceStore
import app.ui.base.BaseDialogFragment
import com.tordatix.helium.R
import com.tordatix.helium.datamodel.UpgradeType
import org.koin.android.ext.android.inject

class DeleteAccountFragment : BaseDialogFragment() {

    /**
     * These four views are assigned in onViewCreated. Calling showFirstStep or showSecondStep
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var firstStep:LinearLayout
    lateinit var secondStep:LinearLayout
    lateinit var btnDelete:Button
    lateinit var btnContinue:Button

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * The request code SettingsFragment gives this dialog as its target.
         */
        const val REQUEST_CODE_DELETE_ACCOUNT = 4
    }

    val model by inject<PreferenceStore>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With this off, the back button and taps outside the dialog do not dismiss it, so only
        // the button listeners can end it.
        this.isCancelable = false
        return inflater.inflate(R.layout.fragment_delete_account, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog starts, so the size is set here. Both dimensions
        // wrap the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvWarning = view.findViewById<TextView>(R.id.tv_warning)!!
        btnDelete = view.findViewById(R.id.btnDelete)!!
        btnContinue = view.findViewById(R.id.btnContinue)!!
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)!!
        val rbFeedback = view.findViewById<RadioGroup>(R.id.rgFeedback)!!
        firstStep = view.findViewById<LinearLayout>(R.id.ll_fst_step)!!
        secondStep = view.findViewById<LinearLayout>(R.id.ll_snd_step)!!

        // When me is null, neither step method runs, and both layouts keep the visibility they
        // were inflated with.
        model.me?.let { me ->
            val currentPlan = me.upgrades.find {
                it.name == UpgradeType.PLUS.label
            }
            if (currentPlan == null) {
                showSecondStep()
            } else {
                // Both branches show the first step; they differ only in the warning text, which
                // depends on whether the plan has an end date.
                if (currentPlan.endDate == null) {
                    tvWarning.text = Html.fromHtml(getString(R.string.delete_warning_notification_without_end_date))
                    showFirstStep()
                } else {
                    tvWarning.text = Html.fromHtml(getString(R.string.delete_warning_notification_with_end_date))
                    showFirstStep()
                }
            }
        }

        btnCancel.setOnClickListener(DismissDialogClickListener(this))
        btnContinue.setOnClickListener(DeleteAccountClickListener(this))
        btnDelete.setOnClickListener(DeleteReasonClickListener(rbFeedback, this, view))
    }

    /**
     * Each step is shown with its own button: the first step with Continue, the second with
     * Delete. Exactly one of each pair is visible.
     */
    fun showFirstStep() {
        firstStep.visibility = View.VISIBLE
        secondStep.visibility = View.GONE
        btnContinue.visibility = View.VISIBLE
        btnDelete.visibility = View.GONE
    }

    fun showSecondStep() {
        firstStep.visibility = View.GONE
        secondStep.visibility = View.VISIBLE
        btnContinue.visibility = View.GONE
        btnDelete.visibility = View.VISIBLE
    }
}
