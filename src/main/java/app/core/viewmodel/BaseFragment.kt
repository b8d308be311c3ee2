/*
 * Base fragment that owns an RxJava container, which is cleared with the view and disposed with
 * the fragment. After the activity is created it registers a back-press callback, enabled only
 * when isChatFragment() is true, by default for ChatWrapperFragment instances. Subclasses supply
 * that callback's handler through backPressCallback. It also offers helpers for toasts, process
 * state and passing a result to the previous navigation destination.
 */
package app.core.viewmodel

import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.tordatix.helium.chat.ChatWrapperFragment
import io.reactivex.disposables.CompositeDisposable

open class BaseFragment : Fragment() {
    val disposables by lazy(FragmentDisposableFactory)
    /** The same container as disposables, under the name most subclasses use. */
    val compositeDisposable: CompositeDisposable get() = disposables
    @JvmField
    val simpleName: String = javaClass.simpleName
    /** The class name, for Java callers. */
    fun getSimpleName(): String = simpleName

    open fun findNavController2() = findNavController()
    /**
     * Skips the top back-stack entry, then writes selected under key into the SavedStateHandle of
     * the nearest entry below it that is not a graph. For example, the stack [graph, A, B] with B
     * on top puts the value in A; with no such entry nothing is written.
     */
    fun Fragment.setPreviousResult (selected: Int, key: String = "selected") {
        NavHostFragment.findNavController(this).run {
            val iterator = backStack.descendingIterator()
            // Start asking from the last one
            if (iterator.hasNext()) {
                iterator.next()
            }
            var previousBackStackEntry: NavBackStackEntry?= null
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.destination !is NavGraph) {
                    previousBackStackEntry = entry
                    break
                }
            }
            previousBackStackEntry?.savedStateHandle?.set(key, selected)
        }
    }

    /** Whether the app process is in the resumed state. */
    fun isAppResumed() = ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.RESUMED


    /**
     * Shows nothing when the message is null or the fragment has no activity.
     */
    fun showToast3(message: String?) {
        message?.let{
            activity?.let {
                Toast.makeText(it, message, Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Handler run on back press; does nothing unless a subclass overrides it.
     */
    open val backPressCallback: OnBackPressedCallback.() -> Unit get() = BackPressDisabledHandler

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // backPressCallback is read once here; an enabled callback consumes back presses, so the
        // default empty handler would swallow them.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            isChatFragment(),
            backPressCallback
        )
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    open fun isChatFragment() = this is ChatWrapperFragment

    private object FragmentDisposableFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable = CompositeDisposable()
    }

    private object BackPressDisabledHandler : (OnBackPressedCallback) -> Unit {
        override fun invoke(callback: OnBackPressedCallback) {
           //do nothing
        }

    }
}
