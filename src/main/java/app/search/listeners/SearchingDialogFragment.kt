/*
 * Shows a dialog whose layout is inflated in onCreateView and whose three buttons get listener
 * objects in onViewCreated, each listener receiving this fragment. The view binding is built by
 * the nested factory from the fragment's root view, so it can only be read once that view exists.
 * This is why the listeners are attached in onViewCreated.
 */
package app.search.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.databinding.DialogButtonsBinding
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R

class SearchingDialogFragment : BaseDialogFragment() {

    /**
     * The factory calls requireView(), so reading this before onCreateView has returned a view
     * throws IllegalStateException.
     */
    val binding by viewBinding(SearchingDialogBindingFactory())

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_searching_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each listener gets the fragment itself, so it can act on the dialog, for example to
        // dismiss it.
        binding.okButton.setOnClickListener(SearchAcceptClickListener(this))
        binding.icon.setOnClickListener(SearchDismissClickListener(this))
        binding.cancelButton.setOnClickListener(SearchCancelClickListener(this))
    }

    // Binds the views of the fragment's layout, failing on any missing view.
    private class SearchingDialogBindingFactory : Function1<Fragment, DialogButtonsBinding> {
        override fun invoke(fragment: Fragment): DialogButtonsBinding {
            val view = fragment.requireView()
            view.run {
                // The root must be a RelativeLayout or the cast throws ClassCastException. The
                // three views are matched to the binding's parameters by position.
                return DialogButtonsBinding(
                    view as RelativeLayout,
                    findViewById(R.id.btn_change_keyword) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_change_keyword)),
                    findViewById(R.id.btn_close) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_close)),
                    findViewById(R.id.btn_stop_searching) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btn_stop_searching))
                )
            }
        }
    }
}
