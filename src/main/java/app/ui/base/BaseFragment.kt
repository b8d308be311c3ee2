/*
 * Base fragment that logs each lifecycle step under the concrete class name and owns a
 * CompositeDisposable for Rx subscriptions. onDestroyView clears it, dropping view-bound work
 * while leaving it usable after a back-stack return; onDestroy disposes it for good.
 */
package app.ui.base

import android.util.Log
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

open class BaseFragment : Fragment() {
    // Plain field, so it does not clash with Fragment.getTag()
    @JvmField
    val tag = this::class.java.name
    val disposables = CompositeDisposable()

    override fun onDestroy() {
        Log.d(tag, "onDestory${this}")
        super.onDestroy()

        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestropview${this}")

        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause${this}")
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume${this}")
    }

    override fun onStart() {
        super.onStart()
        Log.d(tag, "onStart${this}")
    }

    override fun onStop() {
        super.onStop()
        Log.d(tag, "onStop${this}")
    }



}
