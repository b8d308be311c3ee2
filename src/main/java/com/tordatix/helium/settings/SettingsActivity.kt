/*
 * Hosts the settings screens in a single layoutMain container. SettingsFragment is shown at
 * launch, and each show method replaces it with a sub-screen and pushes that onto the back stack,
 * so Back returns to the previous screen. Results for request code 98 are forwarded to the
 * SmartLockFragment when that fragment is the one currently shown.
 */
package com.tordatix.helium.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.tordatix.helium.R
import androidx.core.os.bundleOf
import app.settings.BlockedPeopleFragment
import app.settings.HeliumPlusSettingFragment
import app.settings.HelpCenterFragment
import app.settings.SettingsFragment
import app.settings.SmartLockFragment

class SettingsActivity : BaseActivity() {

    private lateinit var fragment: SettingsFragment

    fun showContactUs() {

        // Every show method follows the same pattern: replace the content of layoutMain, then add
        // the transaction to the back stack under a name, which here is a literal string.
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, ContactUsFragment())
        ft.addToBackStack("contactus")
        ft.commit()
    }

    /**
     * Opens the blocked people list when isBlocked is true, otherwise the removed people list.
     */
    fun showRemovedPeople(isBlocked: Boolean) {

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, BlockedPeopleFragment().apply {
            arguments = bundleOf(BlockedPeopleFragment.EXTRA_IS_BLOCKED to isBlocked)
        })
        // Named after the class, so it can be popped by that name.
        ft.addToBackStack(BlockedPeopleFragment::class.java.simpleName)
        ft.commit()
    }

    fun showHelpCenter() {

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, HelpCenterFragment())
        ft.addToBackStack(HelpCenterFragment::class.java.simpleName)
        ft.commit()
    }

    fun showHeliumPlus() {

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, HeliumPlusSettingFragment())
        ft.addToBackStack("heliumplus")
        ft.commit()
    }

    fun showReferralProgram() {

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, ReferralProgramFragment())
        ft.addToBackStack("referralprogram")
        ft.commit()
    }

    fun showSmartLock() {

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, SmartLockFragment())
        ft.addToBackStack(SmartLockFragment::class.java.simpleName)
        ft.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Null when the fragment currently in layoutMain is of any other type.
        val smartLockFragment = supportFragmentManager.findFragmentById(R.id.layoutMain) as? SmartLockFragment

        when (requestCode) {
            98 -> {
                // Make sure the request was successful
                if (resultCode == Activity.RESULT_OK && smartLockFragment != null) {
                    smartLockFragment.toggleSmartLock(true)
                } else {
                    smartLockFragment?.showError("")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        fragment = SettingsFragment()

        // On recreation the fragment manager restores its fragments itself, so this transaction
        // runs only on first creation and leaves the restored screen and back stack as they were.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.layoutMain, fragment)
            ft.commit()
        }
    }

    companion object {
        private const val DEFAULT_REQUEST = 0
    }
}
