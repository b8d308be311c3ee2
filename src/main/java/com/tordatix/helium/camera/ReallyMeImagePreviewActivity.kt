/*
 * Shows one image for verification. It requires a Uri string and a verification id in the
 * launching intent and finishes with a log line if either is missing. Otherwise it hosts an
 * ImagePreviewFragment configured entirely through its arguments bundle.
 */
package com.tordatix.helium.camera

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.base.BaseActivity
import app.imagepreview.ImagePreviewFragment
import com.tordatix.helium.R

class ReallyMeImagePreviewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        val uri = intent.getStringExtra(PARAM_URI_STRING)
        if (uri == null) {
            Log.e(TAG, "intent.getStringExtra(PARAM_URI_STRING) is NULL")
            finish()
            return
        }

        val verificationId = intent.getIntExtra(PARAM_VERIFICATION_ID, -1)
        // -1 marks a missing extra, so a real id of -1 is rejected as well.
        if (verificationId == -1) {
            Log.e(TAG, "intent.getIntExtra(PARAM_VERIFICATION_ID) is INVALID")
            finish()
            return
        }

        val previewFragment = ImagePreviewFragment().apply {
            arguments = bundleOf(
                PARAM_URI_STRING to uri,
                PARAM_CHAT_BOOLEAN to false,
                PARAM_GALLERY_BOOLEAN to false,
                PARAM_FROM_CAMERA to false,
                PARAM_FROM_REALLY_ME to true,
                PARAM_VERIFICATION_ID to verificationId
            )
        }
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the earlier one, and the fragment built above goes unused.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(R.id.layoutMain, previewFragment)
            commit()
        }
    }

    companion object {
        private val TAG = ReallyMeImagePreviewActivity::class.java.simpleName

        /**
         * These keys name both the intent extras and the fragment arguments, and they mix two
         * prefixes, so callers should use the constants rather than retyping the strings.
         */
        const val PARAM_URI_STRING = "com.tordatix.helium.PARAM_URI_STRING"
        const val PARAM_VERIFICATION_ID = "com.helium.PARAM_VERIFICATION_ID"
        const val PARAM_CHAT_BOOLEAN = "com.tordatix.helium.PARAM_CHAT_BOOLEAN"
        const val PARAM_GALLERY_BOOLEAN = "com.tordatix.helium.PARAM_GALLERY_BOOLEAN"
        const val PARAM_FROM_CAMERA = "com.helium.PARAM_FROM_CAMERA"
        const val PARAM_FROM_REALLY_ME = "com.helium.PARAM_FROM_REALLY_ME"
    }
}
