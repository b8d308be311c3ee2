/*
 * Dialog offering change-location, stop-travelling and close buttons. onCreateView inflates the
 * layout, and BindingFactory builds the binding from that inflated view, so the binding can only
 * be read once a view exists. onViewCreated then gives each button a click listener that holds
 * this fragment.
 */
package app.traveller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import app.databinding.FragmentTravellerDialogBinding
import app.ui.base.BaseDialogFragment
import com.tordatix.helium.R
import by.kirich1409.viewbindingdelegate.viewBinding

class TravellerDialogFragment: BaseDialogFragment() {

    /**
     * BindingFactory calls requireView, which throws if the binding is read before onCreateView
     * has returned a view or after the view is gone.
     */
    private val binding: FragmentTravellerDialogBinding by viewBinding(BindingFactory())

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_traveller_dialog, container, false)

    companion object
    /**
     * Looks up each button by id. A missing id throws NullPointerException with that id's resource
     * name, so a mismatched layout fails at once.
     */
    class BindingFactory: (Fragment) -> FragmentTravellerDialogBinding {
        override fun invoke(fragment: Fragment): FragmentTravellerDialogBinding {
            val v = fragment.requireView()
            val btnChangeLocation:AppCompatButton = v.findViewById(R.id.btn_change_location) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btn_change_location)}")
            val btnClose: AppCompatImageView = v.findViewById(R.id.btn_close) ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btn_close)}")
            val btnStopTravelling:AppCompatButton = v.findViewById(R.id.btn_stop_travelling)  ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btn_stop_travelling)}")
            // The root view must be a RelativeLayout; any other root type makes this cast throw
            // ClassCastException.
            return FragmentTravellerDialogBinding(v as RelativeLayout, btnChangeLocation, btnClose, btnStopTravelling)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener gets the fragment itself rather than the binding, so it can reach the
        // fragment's state and dismiss it.
        binding.run {
            btnChangeLocation.setOnClickListener(ChangeLocationClickListener(this@TravellerDialogFragment))
            btnStopTravelling.setOnClickListener(StopTravellingClickListener(this@TravellerDialogFragment))
            btnClose.setOnClickListener(CloseDialogClickListener(this@TravellerDialogFragment))
        }
    }
}
