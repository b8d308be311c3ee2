package app.traveller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.tordatix.helium.databinding.DialogTravellerBinding
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.rxkotlin.addTo

class TravellerDialogFragment2 : BaseDialogFragment() {

    private val binding by viewBinding(DialogTravellerBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_traveller, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        clicks(binding.btnClose)
            .subscribe(DismissDialogConsumer(this))
            .addTo(disposables)

        clicks(binding.btnMore)
            // This dialog is dismissed first, and the next dialog goes on the activity's
            // fragment manager, not this fragment's. If the fragment is already detached, activity
            // is null and no dialog is shown.
            .subscribe(ShowSearchPageConsumer(this))
            .also { disposables.add(it) }
    }

    companion object
}
