/*
 * Shows the really-me layout and lets the view model's proceedToImagePreview output drive
 * navigation through ImagePreviewNavigator. The subscription is tied to the base activity's
 * compositeDisposable. It also watches results from activities it started. For request code 4 with
 * RESULT_OK, it reports RESULT_OK to its own caller and closes.
 */
package com.tordatix.helium.editprofile.reallyme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.base.BaseActivity
import b.a.a.e.reallyme.ImagePreviewNavigator
import b.a.a.e.reallyme.ReallyMeViewModel
import com.tordatix.helium.R
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReallyMeActivity : BaseActivity() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    private val viewModel by viewModel<ReallyMeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_really_me)

        viewModel.outputs
            .proceedToImagePreview()
            .subscribe(ImagePreviewNavigator(this))
            .addTo(compositeDisposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            ReallyMeActivity::class.java.simpleName,
            "onActivityResult() -> requestCode = $requestCode"
        )
        Log.d(
            ReallyMeActivity::class.java.simpleName,
            "onActivityResult() -> resultCode = $resultCode"
        )
        // Any request code other than 4 is only logged. For 4, a result other than OK is logged as
        // an error and the activity stays open, so the user can try again.
        when (requestCode) {
            4 -> {
                if (resultCode != Activity.RESULT_OK) {
                    Log.e(
                        ReallyMeActivity::class.java.simpleName,
                        "onActivityResult() -> resultCode IS NOT OK!!!"
                    )
                    return
                }
                // The result is set before finish() so that the caller receives OK when this
                // activity closes.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
