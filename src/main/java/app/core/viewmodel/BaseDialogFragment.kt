/*
 * Base dialog fragment that shows its dialog without a title, on a transparent window, with a
 * Material light alert theme. It ties an RxJava container to its lifecycle: subclass subscriptions
 * are cleared when the view goes and the container is disposed when the fragment is destroyed.
 */
package app.core.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.Window
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import io.reactivex.disposables.CompositeDisposable

open class BaseDialogFragment : DialogFragment() {
    val disposables by lazy(DialogDisposableFactory)

    private val simpleName: String = javaClass.simpleName

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered disabled with an empty handler, so it never takes a back press, and tied to
        // this fragment's lifecycle so the dispatcher drops it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            false,
            NoOpBackHandler
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, or the theme is not applied.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            android.R.style.Theme_Material_Light_Dialog_Alert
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

    private object DialogDisposableFactory : () -> CompositeDisposable {
        override fun invoke(): CompositeDisposable = CompositeDisposable()
    }
}
