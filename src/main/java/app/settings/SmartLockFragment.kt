/*
 * Screen that shows and changes the Smart Lock setting held in PreferenceStore.localSettings.
 * onViewCreated renders the enabled or disabled state from smartLockStatus. Each state sets the
 * texts and wires the button to a listener class that receives this fragment. toggleSmartLock
 * stores a new status, clears any saved error and redraws. Both toggleSmartLock and showError
 * re-enable the button.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.FragSmartLockBinding
import app.prefs.store.PreferenceStore
import app.prefs.store.SmartLockCredentials
import app.ui.base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.tordatix.helium.R
import org.koin.android.ext.android.inject

class SmartLockFragment : BaseFragment() {
    val binding by viewBinding(FragSmartLockBinding::bind)
    val model by inject<PreferenceStore>()

    /**
     * These are Kotlin Lazy holders, so callers read them through value. The first read needs the
     * fragment attached, because it calls requireActivity or requireContext.
     */
    val smartLockClient = lazy {
        Credentials.getClient(requireActivity(), CredentialsOptions.Builder().forceEnableSaveDialog().build())
    }
    val smartLockTitle = lazy { requireContext().getString(R.string.identity_smart_lock) }
    /**
     * Built once, when the fragment is constructed, from the model's current values; later model
     * changes do not update it. A null token or key becomes an empty string, while the name may
     * stay null.
     */
    @Suppress("EXPOSED_PROPERTY_TYPE")
    val userInfo = SmartLockCredentials(
        model.me?.name,
        model.token ?: "",
        model.privateRasKey ?: ""
    )

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_smart_lock, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (model.localSettings.smartLockStatus) {
            showSmartLockEnabled()
        } else {
            showSmartLockDisabled()
        }

        binding.imgBack.setOnClickListener(BackStackPopClickListener(this))
    }

    fun showSmartLockDisabled() {
        binding.details.setText(R.string.smart_lock_disabled_details)
        binding.btnSmartLock.setText(R.string.enable_smart_lock)
        // With no saved error the button is wired; with an error, the button is hidden and the
        // error text is shown in its place. After toggleSmartLock clears the error, the button
        // becomes usable again.
        if (model.localSettings.smartLockError == null) {
            binding.btnSmartLock.setOnClickListener(SmartLockDeleteClickListener(this))
        } else {
            binding.btnSmartLock.visibility = View.GONE
            binding.detailsExtra.visibility = View.VISIBLE
            binding.detailsExtra.text = model.localSettings.smartLockError
        }
    }

    fun showSmartLockEnabled() {
        binding.details.setText(R.string.smart_lock_enabled_details)
        binding.btnSmartLock.setText(R.string.disable_smart_lock)
        binding.btnSmartLock.setOnClickListener(SmartLockSaveClickListener(this))
    }


    /**
     * A blank error only re-enables the button and shows no toast.
     */
    fun showError(error: String) {
        binding.btnSmartLock.isEnabled = true
        if (error.isNotBlank()) {
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        }
    }

    fun toggleSmartLock(on: Boolean) {
        // The whole settings object is written back as a copy. Setting the error to null means the
        // disabled view will wire the button again.
        model.localSettings = model.localSettings.copy(smartLockStatus = on, smartLockError = null)
        binding.btnSmartLock.isEnabled = true
        if (on) {
            showSmartLockEnabled()
        } else {
            showSmartLockDisabled()
        }
    }
}
