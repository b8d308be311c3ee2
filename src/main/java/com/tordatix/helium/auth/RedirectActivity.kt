/*
 * Shows a notice screen whose text and button depend on the RedirectType passed in the
 * "redirect_type" intent extra. onCreate inflates activity_redirect by hand and checks that its
 * three required views exist. It wraps them in a ChatHeaderBinding, sets that as the content view,
 * and then sets the button label, message and click listener for the given type. It also
 * subscribes NavigateToMainConsumer to the view model's state flow and keeps that subscription in
 * a CompositeDisposable, which onDestroy disposes.
 */
package com.tordatix.helium.auth

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ChatHeaderBinding
import app.register.NavigateToMainConsumer
import app.register.OpenMarketClickListener
import app.register.OpenRegisterClickListener
import app.register.RegisterViewModel
import app.register.RetryClickListener
import com.tordatix.helium.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class RedirectActivity : AppCompatActivity() {
    companion object {
        const val NONE_CODE = 0
    }

    lateinit var binding: ChatHeaderBinding


    /**
     * Koin resolves the view model on first access, with this activity passed as a parameter; NONE
     * skips locking, so the value is read here only from the main thread in onCreate.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RegisterViewModel> { parametersOf(this@RedirectActivity) }
    }

    private val compositeDisposable by lazy { CompositeDisposable() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, so its root gets no parent layout params.
        layoutInflater.inflate(R.layout.activity_redirect, null, false).let {
            // bind the required views of the layout, failing on the first one that is missing
            val imgHeader = it.findViewById<AppCompatImageView>(R.id.imgHeader)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.imgHeader))
            val tvInfo = it.findViewById<TextView>(R.id.tv_info)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.tv_info))
            val txtConfirm = it.findViewById<AppCompatButton>(R.id.txtConfirm)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(R.id.txtConfirm))
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            binding = ChatHeaderBinding(it as ConstraintLayout, imgHeader, tvInfo, txtConfirm)
            setContentView(binding.root)
        }
        // Because of as?, a missing extra or one of another type becomes null and falls to else,
        // which leaves the layout's own text and sets no click listener.
        when (intent.getSerializableExtra("redirect_type") as? RedirectType) {
            RedirectType.MULTIPLE_USER -> {
                binding.actionButton.setText(R.string.reconnect)
                binding.actionButton.setOnClickListener(OpenRegisterClickListener(this))
                binding.textView.setText(R.string.reconnect_multiple_login)
            }
            RedirectType.UPGRADE_CHECK -> {
                binding.actionButton.setText(R.string.upgrade_helium)
                binding.actionButton.setOnClickListener(OpenMarketClickListener(this))
                binding.textView.setText(R.string.version_alert)
            }
            RedirectType.SERVER_DOWN -> {
                binding.actionButton.setText(R.string.try_again)
                binding.actionButton.setOnClickListener(RetryClickListener(this))
                binding.textView.setText(R.string.server_down)
            }
            else -> {
                //no action
            }
        }

        // The subscription is made for every type, including the else case, and lasts until
        // onDestroy disposes it.
        viewModel.meStateSource.getStateFlow().subscribe(NavigateToMainConsumer(this))
                .addTo(compositeDisposable)
    }

    enum class RedirectType {
        MULTIPLE_USER,
        UPGRADE_CHECK,
        SERVER_DOWN
    }


    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
