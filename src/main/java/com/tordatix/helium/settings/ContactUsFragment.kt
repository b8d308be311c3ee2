/*
 * Shows the contact-us screen: a support address tagged with the user's language, the stored
 * support code, and buttons to send an email, copy the code and go back. onViewCreated builds the
 * address from a string resource and the stored Me, fills the lazily bound views, and then
 * attaches the listeners. The address is kept in a Ref.ObjectRef, and the email listener receives
 * that holder.
 */
package com.tordatix.helium.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import app.core.viewmodel.BaseFragment
import app.prefs.store.PreferenceStore
import com.tordatix.helium.databinding.FragContactUsBinding
import com.tordatix.helium.datamodel.Me
import app.settings.ContactEmailClickListener
import app.settings.CopyReferralCodeListener
import app.settings.PopBackStackListener
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.get

class ContactUsFragment : BaseFragment() {

    /**
     * Resolved from Koin on first access, without locking.
     */
    val preferenceStore: PreferenceStore by lazy(LazyThreadSafetyMode.NONE) { get() }

    /**
     * Usable only once the fragment has a view. missingId is set before each lookup, so the
     * exception names the first required view that is absent. The root view is cast to
     * ConstraintLayout.
     */
    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        var missingId = R.id.btn_send_email
        val btnSendEmail: AppCompatButton? = view.findViewById(R.id.btn_send_email)
        if (btnSendEmail != null) {
            missingId = R.id.details
            val details: AppCompatTextView? = view.findViewById(R.id.details)
            if (details != null) {
                missingId = R.id.img_back
                val imgBack: AppCompatImageButton? = view.findViewById(R.id.img_back)
                if (imgBack != null) {
                    missingId = R.id.ll_reference
                    val llReference: LinearLayout? = view.findViewById(R.id.ll_reference)
                    if (llReference != null) {
                        missingId = R.id.nav
                        val nav: RelativeLayout? = view.findViewById(R.id.nav)
                        if (nav != null) {
                            missingId = R.id.tv_reference
                            val tvReference: AppCompatTextView? = view.findViewById(R.id.tv_reference)
                            if (tvReference != null) {
                                return@viewBinding FragContactUsBinding(
                                    view as ConstraintLayout, btnSendEmail, details, imgBack,
                                    llReference, nav, tvReference
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactEmail = Ref.ObjectRef<String>()
        contactEmail.element = getString(R.string.contact_email)

        val me: Me? = preferenceStore.me
        // Takes the part of the language tag before the first hyphen. For example, en-US gives en,
        // and a tag with no hyphen is kept whole. The result is null when there is no Me or no
        // language.
        val countryCode: String? = me?.language?.split('-')?.get(0)

        // Insert "+<language>" right before the '@' of the contact address
        if (!countryCode.isNullOrBlank()) {
            val sb = StringBuilder(contactEmail.element)
            // Inserting at the index of '@' puts the tag at the end of the local part and leaves
            // the domain untouched.
            sb.insert(contactEmail.element.indexOf('@'), "+$countryCode")
            contactEmail.element = sb.toString()
        }

        // A missing support code sets null, which the TextView shows as empty text.
        binding.tvReference.text = preferenceStore.me?.supportCode

        // The address goes into the resource's format argument in bold on a new line, so the
        // result is parsed as HTML.
        val detail = getString(R.string.contact_us_detail, "<br/><b>${contactEmail.element}</b>")
        binding.details.text = HtmlCompat.fromHtml(detail, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.btnSendEmail.apply {
            text = HtmlCompat.fromHtml(
                "<b>${getString(R.string.send_email)}</b><br><small><small>${getString(R.string.email_with_reference)}</small></small>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            // The listener receives the ObjectRef, not a String; by this point its element holds
            // the final address.
            setOnClickListener(ContactEmailClickListener(contactEmail, this@ContactUsFragment))
        }

        binding.llReference.setOnClickListener(CopyReferralCodeListener(this))
        binding.imgBack.setOnClickListener(PopBackStackListener(this))
    }

    companion object {
    }
}
