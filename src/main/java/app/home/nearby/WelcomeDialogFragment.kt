/*
 * Shows the welcome dialog inflated from dialog_welcome and wires its two buttons through RxView
 * click streams. Close dismisses the dialog, and add photos goes to TargetResultConsumer. Each
 * stream passes one click and then drops further clicks for one second, and its subscription is
 * added to disposables.
 */
package app.home.nearby

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.DialogWelcomeBinding
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class WelcomeDialogFragment : BaseDialogFragment() {

  companion object {
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.dialog_welcome, container, false)

  /**
   * Binds lazily to the inflated view, so it is read only from onViewCreated onward.
   */
  private val binding by viewBinding(DialogWelcomeBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    clicks(binding.btnClose)
      .throttleFirst(1000, TimeUnit.MILLISECONDS)
      .subscribe(DismissConsumer(this))
      .addTo(disposables)

    clicks(binding.btnAddPhotos)
      .throttleFirst(1000, TimeUnit.MILLISECONDS)
      // Reports RESULT_OK to the target, then dismisses.
      .subscribe(TargetResultConsumer(this))
      .addTo(disposables)
  }
}
