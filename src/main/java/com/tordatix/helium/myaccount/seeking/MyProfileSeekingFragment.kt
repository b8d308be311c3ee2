/*
 * Shows the user's discovery preferences: who they seek, an age range and a distance. It edits
 * them through a view model shared across the app_nav navigation graph. When the view is created,
 * the fragment subscribes the view model's output streams to consumers that fill in the screen. It
 * also listens on the event bus for seeking-gender events, which it passes into the view model,
 * and asks for an update when the done button is tapped. The result of that update comes back on
 * the success, error and no-update streams, and all subscriptions go into the base class's
 * compositeDisposable. A touch listener on the window's root view hides the keyboard and is
 * removed in onDestroyView.
 */
package com.tordatix.helium.myaccount.seeking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.api.events.EventBus as RxBus
import app.core.viewmodel.BaseFragment
import app.databinding.FragmentMyProfileSeekingBinding
import app.event.model.SeekingEvent
import app.myaccount.seeking.MyProfileSeekingViewModel
import app.register.Gender
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tordatix.helium.R
import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import androidx.core.content.ContextCompat

/**
 * Needs a NavController whose back stack holds the app_nav graph, because the view model is looked
 * up through it.
 */
class MyProfileSeekingFragment : BaseFragment() {

    /** The log tag its Java listeners write under. */
    @JvmField
    val logTag: String = simpleName

    // The current subscriptions of the gender picker, the age bar and the distance bar; each is
    // replaced when its initial value arrives again.
    lateinit var seekingDisposable : Disposable
    lateinit var updateDisposable : Disposable
    lateinit var disposable : Disposable
    @JvmField
    var ageDisposable : Disposable? = null
    @JvmField
    var distanceDisposable : Disposable? = null
    val binding by viewBinding(FragmentMyProfileSeekingBinding::bind)
    /**
     * Keeps the exact view the touch listener was set on, so onDestroyView can remove it from that
     * same view.
     */
    private var rootTouchView: View? = null

    // Shared with every destination of the app_nav graph
    val viewModel: MyProfileSeekingViewModel by lazy {
        // getViewModelStoreOwner throws IllegalArgumentException if app_nav is not on the back
        // stack; this lazy block first runs when onViewCreated reads viewModel.outputs.
        val owner = findNavController().getViewModelStoreOwner(R.id.app_nav)
        getKoin().getViewModel(owner = { ViewModelOwner.from(owner) }, clazz = MyProfileSeekingViewModel::class)
    }

    private fun restoreSystemBar(){
        // Writes the soft input mode only when it differs, so the window pans rather than resizes
        // while a keyboard is open; it runs from onCreate, before the view exists.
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
        // The viewBinding delegate binds to this inflated view, so binding can only be used while
        // the fragment's view exists.
        return inflater.inflate(R.layout.fragment_my_profile_seeking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the root of the whole window, not just this fragment's layout, so touches that
        // reach it from anywhere in the window run the listener.
        rootTouchView = binding.root.rootView
        rootTouchView?.setOnTouchListener(RootTouchListener(this))

        // A SeekingEvent carries the chosen genders as one comma-separated string, which
        // SeekingUpdateConsumer parses.
        RxBus.listen(SeekingEvent::class.java)
            .subscribe(SeekingUpdateConsumer())
            .addTo(compositeDisposable)

        // throttleFirst lets the first click through and drops further clicks for a second, so
        // taps at 0, 400 and 1100 ms send updates only at 0 and 1100 ms.
        clicks(binding.btnDone).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(ClearSeekingConsumer())
            .addTo(compositeDisposable)

        // The consumers of app.myaccount.seeking read the streams as the view model gives them
        // (genders, age offsets, km) and wire the bars' own listeners; the inner ones below of the
        // same names are not used for them.
        viewModel.outputs.seekingGendersStream().subscribe(app.myaccount.seeking.GendersConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.myAgeStream().subscribe(app.myaccount.seeking.AgeIndicatorConsumer(this)).addTo(compositeDisposable)

        viewModel.outputs.ageRangeStream().subscribe(app.myaccount.seeking.AgeRangeConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.distanceStream().subscribe(app.myaccount.seeking.InitialDistanceConsumer(this)).addTo(compositeDisposable)

        // At most one success per second leaves the screen, however many successes arrive.
        viewModel.outputs.successUpdateStream().throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .subscribe(app.myaccount.seeking.SuccessLogConsumer(this))
            .addTo(compositeDisposable)
        // These outcome streams answer the updateSeeking call that a done click makes through
        // ClearSeekingConsumer.
        viewModel.outputs.errorUpdateStream().subscribe(app.myaccount.seeking.ErrorToastConsumer(this)).addTo(compositeDisposable)
        viewModel.outputs.noUpdatesStream().subscribe(app.myaccount.seeking.SuccessConsumer(this)).addTo(compositeDisposable)
        // The view model's streams replay the profile it read when it was created, so no start
        // signal is needed once they are subscribed.
    }

    override fun onDestroyView() {
        // The window root can outlive this view and the listener holds the fragment, so it is
        // detached here to keep touches from reaching a destroyed view's binding.
        rootTouchView?.setOnTouchListener(null)
        rootTouchView = null
        super.onDestroyView()
    }

    private inner class RootTouchListener(private val fragment: MyProfileSeekingFragment) :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Moving focus to the root takes it off any text field, and the keyboard is then
            // hidden using the token of whatever view the activity reports as focused.
            fragment.binding.root.rootView.requestFocus()
            val inputMethodManager =
                fragment.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager?.hideSoftInputFromWindow(fragment.activity?.currentFocus?.windowToken, 0)
            // Returning false leaves the touch unconsumed, so the root's normal handling still
            // runs after the keyboard is hidden.
            return false
        }
    }

    private inner class GendersConsumer() : Consumer<Pair<Boolean, Boolean>>{
        override fun accept(t: Pair<Boolean, Boolean>) {
            binding.apply { txtSeeking.text = if(t.first && t.second) getString(R.string.title_WomenAndMen) else if(t.first) getString(
                        R.string.title_Men) else getString(R.string.title_Women) }
        }
    }

    private inner class ErrorToastConsumer() : Consumer<Throwable>{
        override fun accept(t: Throwable) {
            Toast.makeText(requireContext(), "${t.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private inner class SuccessConsumer() : Consumer<Any> {
        override fun accept(t: Any) {
            findNavController().popBackStack()
        }
    }

    private inner class SuccessLogConsumer() : Consumer<Any> {
        override fun accept(t: Any) {
            activity?.runOnUiThread { Toast.makeText(requireContext(), "Your discovery preference has now been updated", Toast.LENGTH_SHORT).show() }
        }
    }

    private inner class AgeIndicatorConsumer() : Consumer<Int>{
        override fun accept(t: Int) {
            binding.apply {
                with(seekBarAgeMax){ ageIndicatorValue = t }
            }
        }
    }

    private inner class AgeRangeConsumer() : Consumer<IntRange>{
        override fun accept(t: IntRange) {
            binding.apply {
                with(seekBarAgeMax){
                    minThumbValue = t.first - 18; maxThumbValue = t.last - 18 }
                actvAgeValue.text = "${t.first} - ${if(t.last>=60) "${t.last}+" else "${t.last}"}"
            }
        }
    }

    private inner class InitialDistanceConsumer() : Consumer<Int>{
        override fun accept(t: Int) {
            with(binding){
                seekBarDistance.progress = t
                actvDistanceValue.text = "${if(t < 161) getString(R.string.discovery_distance_miles, t.toString()) else getString( R.string.seeking_searching)} "
            }
        }
    }

    private inner class SeekingUpdateConsumer() : Consumer<SeekingEvent>{
        /**
         * Passes the parsed genders to the view model first, then builds the label from the same
         * list; for two genders it shows their plural strings joined by a comma and a space, in
         * the event's order.
         */
        override fun accept(t: SeekingEvent) {
            // Each comma-separated piece must be the exact name of a Gender constant with no
            // surrounding spaces, or valueOf throws.
            val selectedGenders = t.seekingGenders.split(",").map { Gender.valueOf(it) }
            // Set Selected Seeking Genders
            viewModel.inputs.seekingGenders(genders = selectedGenders)

            // Update Gender Seeking Values
            binding.txtSeeking.text = selectedGenders.joinToString(separator = ", ") { s -> getString(s.plural) }
        }
    }

    private inner class ClearSeekingConsumer() : Consumer<Any>{
        override fun accept(t: Any) {
            // Starts updateSeeking on the view model; its reply arrives on the success, error and
            // no-update streams subscribed in onViewCreated.
            viewModel.inputs.updateSeeking()
        }
    }
}
