package com.tordatix.helium.myaccount.seeking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.api.events.RxBus
import app.core.viewmodel.BaseFragment
import app.databinding.FragmentMyProfileSeekingBinding
import app.event.model.SeekingEvent
import app.model.Gender
import app.myaccount.seeking.MyProfileSeekingViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

class MyProfileSeekingFragment : BaseFragment() {

    lateinit var seekingDisposable : Disposable
    lateinit var updateDisposable : Disposable
    lateinit var disposable : Disposable
    private val binding by viewBinding(FragmentMyProfileSeekingBinding::bind)

    // Shared with every destination of the app_nav graph
    private val viewModel: MyProfileSeekingViewModel by lazy {
        // Resolved on first access, which happens in onViewCreated once the fragment sits in the
        // nav host; the owner must be reachable from this fragment's NavController.
        val owner = findNavController().getViewModelStoreOwner(R.id.app_nav)
        getKoin().getViewModel(owner, MyProfileSeekingViewModel::class, null, null)
    }

    private fun restoreSystemBar(){
        // Only touches the window when the mode differs from adjust-pan.
        if(activity?.window?.attributes?.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN){
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreSystemBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_profile_seeking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.rootView.setOnTouchListener(RootTouchListener(this))

        RxBus.listen(SeekingEvent::class.java)
            .subscribe(SeekingUpdateConsumer())
            .addTo(compositeDisposable)

        // Only the first tap in each 1000 ms window starts an update, so repeated taps don't send
        // duplicate requests.
        clicks(binding.btnDone).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(ClearSeekingConsumer())
            .addTo(compositeDisposable)

        viewModel.outputs.seekingGenders().subscribe(GendersConsumer()).addTo(compositeDisposable)
        viewModel.outputs.myAge().subscribe(AgeIndicatorConsumer()).addTo(compositeDisposable)

        viewModel.outputs.initialSeekingAge().subscribe(AgeRangeConsumer()).addTo(compositeDisposable)
        viewModel.outputs.initialDistance().subscribe(InitialDistanceConsumer()).addTo(compositeDisposable)

        // At most one success toast per second, however many successes arrive.
        viewModel.outputs.successUpdateSeeking().throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(SuccessLogConsumer())
            .addTo(compositeDisposable)
        viewModel.outputs.errorUpdateSeeking().subscribe(ErrorToastConsumer()).addTo(compositeDisposable)
        viewModel.outputs.noUpdates().subscribe(SuccessConsumer()).addTo(compositeDisposable)


        // Signalled after every output is subscribed, so values the view model emits in response
        // are not missed.
        viewModel.listener.viewCreated()
    }

    private inner class RootTouchListener(private val fragment: MyProfileSeekingFragment) :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            fragment.binding.root.rootView.requestFocus()
            val inputMethodManager =
                fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
            // Returning false leaves the touch unconsumed, so child views still handle it after
            // the keyboard is hidden.
            return false
        }
    }

    private inner class GendersConsumer() : Consumer<Pair<Boolean, Boolean>>{
        override fun accept(t: Pair<Boolean, Boolean>) {
            // first means men and second means women; when neither is set, the label still falls
            // through to Women.
            binding.apply { txtSeeking.text = if(t.first && t.second) getString(R.string.title_WomenAndMen) else if(t.first) getString(
                        R.string.title_Men) else getString(R.string.title_Women) }
        }
    }

    private inner class ErrorToastConsumer() : Consumer<Throwable>{
        override fun accept(t: Throwable) {
            toast("${t.message}")
        }
    }

    private inner class SuccessConsumer() : Consumer<Any> {
        override fun accept(t: Any) {
            // No changes to save, so leaving the screen is treated as done.
            appNavController.popBackStack()
        }
    }

    private inner class SuccessLogConsumer() : Consumer<Any> {
        override fun accept(t: Any) {
            // Posts the toast to the UI thread whatever thread the success arrives on.
            activity?.runOnUiThread { toast("Your discovery preference has now been updated") }
        }
    }

    private inner class AgeIndicatorConsumer() : Consumer<Int>{
        override fun accept(t: Int) {
            binding.apply {
                val color = ContextCompat.getColor(requireContext(), R.color.dark_red_new)
                seekBarAgeMax.activeThumbColor = color
                with(seekBarAgeMax){ setUp(18..99, t, 18..99, showValues = true, thumbsFollowRange = false) }
            }
        }
    }

    private inner class AgeRangeConsumer() : Consumer<IntRange>{
        override fun accept(t: IntRange) {
            binding.apply {
                with(seekBarAgeMax){
                    setUp(18..99, t, 18..99, showValues = true, thumbsFollowRange = false)}
                // 25..65 shows "25 - 65+", while 25..59 shows "25 - 59"; any upper end of 60 or
                // more gets the plus sign.
                actvAgeValue.text = "${t.first} - ${if(t.last>=60) "${t.last}+" else "${t.last}"}"
            }
        }
    }

    private inner class InitialDistanceConsumer() : Consumer<Int>{
        override fun accept(t: Int) {
            with(binding){
                seekBarDistance.progress = t
                // Values up to 160 show as miles (50 gives the miles text with "50"); 161 and
                // above switch to the seeking_searching text.
                actvDistanceValue.text = "${if(t < 161) getString(R.string.discovery_distance_miles, t.toString()) else getString( R.string.seeking_searching)} "
            }
        }
    }

    private inner class SeekingUpdateConsumer() : Consumer<SeekingEvent>{
        override fun accept(t: SeekingEvent) {
            // Expects comma-separated Gender constant names with no spaces; any unmatched name
            // makes valueOf throw IllegalArgumentException.
            val selectedGenders = t.seekingGenders.split(",").map { Gender.valueOf(it) }
            // Set Selected Seeking Genders
            viewModel.inputs.seekingGenders(genders = selectedGenders)

            // Update Gender Seeking Values
            binding.txtSeeking.text = selectedGenders.joinToString(separator = ", ") { s -> getString(s.plural) }
        }
    }

    private inner class ClearSeekingConsumer() : Consumer<Any>{
        override fun accept(t: Any) {
            viewModel.inputs.updateSeeking()
        }
    }
}
