package com.tordatix.helium.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.tordatix.helium.R
import app.settings.SettingsFragment
import app.settings.SmartLockFragment

class SettingsActivity : BaseActivity() {

    private lateinit var fragment: SettingsFragment

    /**
     * Added to the back stack, so back returns to the fragment that was showing before.
     */
    fun showContactUs() {

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, ContactUsFragment())
        ft.addToBackStack("contactus")
        ft.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Null unless the fragment currently in layoutMain is a SmartLockFragment.
        val smartLockFragment = supportFragmentManager.findFragmentById(R.id.layoutMain) as? SmartLockFragment

        when (requestCode) {
            // Only request code 98 is handled here; other codes go no further than super.
            98 -> {
                // Make sure the request was successful
                if (resultCode == Activity.RESULT_OK && smartLockFragment != null) {
                    smartLockFragment.toggleSmartLock(true)
                } else {
                    // A cancelled or failed result reports an empty error. When no
                    // SmartLockFragment is showing, nothing happens.
                    smartLockFragment?.showError("")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to provide layoutMain, which every transaction here targets.
        setContentView(R.layout.activity_camera)

        fragment = SettingsFragment()

        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.layoutMain, fragment)
        ft.commit()
    }

    companion object {
        private const val DEFAULT_REQUEST = 0
    }
}
