/*
 * Shows the dialog layout under the alert dialog theme and wires its two controls, each listener
 * given this fragment. The style is set in onCreate, before the dialog is built, and the listeners
 * are attached in onViewCreated once the layout exists.
 */
package b.a.a.e.reallyme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.ui.base.BaseDialogFragment
import com.tordatix.helium.R

class ReallyMeDialogFragment: BaseDialogFragment() {


    companion object {

        /**
         * Zero, the same value as DialogFragment.STYLE_NORMAL, so setStyle keeps the standard
         * dialog frame.
         */
        const val STYLE_NORMAL = 0


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setStyle(STYLE_NORMAL,
                R.style.AlertDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(R.layout.dialog_really_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the id is absent from the layout, so a renamed view fails at
        // once rather than leaving the button dead.
        ViewCompat.requireViewById<Button>(view, R.id.btnSoundsGood).setOnClickListener(OpenActivityClickListener(this))
        ViewCompat.requireViewById<ImageView>(view, R.id.btn_close).setOnClickListener(CancelClickListener(this))

    }
}
