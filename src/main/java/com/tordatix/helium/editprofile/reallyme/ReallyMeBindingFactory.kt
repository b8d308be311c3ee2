/*
 * Builds the fragment's view binding by looking up twelve child views by id in the fragment's
 * existing view and passing them, with the root cast to ConstraintLayout, to
 * FragmentReallyMeBinding. The lookups run in a fixed order and stop at the first one that returns
 * null, which is then reported by its resource name in a NullPointerException. An instance is
 * itself a function from Fragment to binding, which is how ReallyMeFragment hands it to its
 * viewBinding delegate, so it runs when the binding is first read.
 */
package com.tordatix.helium.editprofile.reallyme

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.databinding.FragmentReallyMeBinding
import com.tordatix.helium.R
import com.otaliastudios.cameraview.CameraView
import de.hdodenhof.circleimageview.CircleImageView

class ReallyMeBindingFactory : (Fragment) -> FragmentReallyMeBinding {
    override fun invoke(fragment: Fragment): FragmentReallyMeBinding {
        // requireView throws IllegalStateException when the fragment has no view yet, so this must
        // not run before onCreateView has returned a view.
        val view = fragment.requireView()
        // Id of the view being looked up, reported if it is missing
        var id = R.id.acivPlusPink
        // findViewById returns null when no view has the id. Each success moves id to the next
        // lookup before that lookup runs, so on failure id names exactly the view that was
        // missing.
        val acivPlusPink = view.findViewById<AppCompatImageView>(R.id.acivPlusPink)
        if (acivPlusPink != null) {
            id = R.id.actvFaceInstruction
            val actvFaceInstruction = view.findViewById<AppCompatTextView>(R.id.actvFaceInstruction)
            if (actvFaceInstruction != null) {
                id = R.id.actvHandInstruction
                val actvHandInstruction = view.findViewById<AppCompatTextView>(R.id.actvHandInstruction)
                if (actvHandInstruction != null) {
                    id = R.id.btnCapture
                    val btnCapture = view.findViewById<CircleImageView>(R.id.btnCapture)
                    if (btnCapture != null) {
                        id = R.id.btnRetry
                        val btnRetry = view.findViewById<AppCompatImageButton>(R.id.btnRetry)
                        if (btnRetry != null) {
                            id = R.id.constraintLayout
                            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.constraintLayout)
                            if (constraintLayout != null) {
                                id = R.id.coordinatorLayout
                                val coordinatorLayout = view.findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
                                if (coordinatorLayout != null) {
                                    id = R.id.img_back
                                    val imgBack = view.findViewById<AppCompatImageButton>(R.id.img_back)
                                    if (imgBack != null) {
                                        id = R.id.layoutCameraView
                                        val layoutCameraView = view.findViewById<CameraView>(R.id.layoutCameraView)
                                        if (layoutCameraView != null) {
                                            id = R.id.layoutDescContainer
                                            val layoutDescContainer = view.findViewById<LinearLayoutCompat>(R.id.layoutDescContainer)
                                            if (layoutDescContainer != null) {
                                                id = R.id.toolbar
                                                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                                                if (toolbar != null) {
                                                    id = R.id.tv_title
                                                    val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
                                                    if (tvTitle != null) {
                                                        // Reached only when all twelve lookups succeed. The
                                                        // root is cast, not looked up, so a layout whose
                                                        // root is not a ConstraintLayout fails here with a
                                                        // ClassCastException rather than the
                                                        // NullPointerException below.
                                                        return FragmentReallyMeBinding(
                                                            view as ConstraintLayout, acivPlusPink, actvFaceInstruction,
                                                            actvHandInstruction, btnCapture, btnRetry, constraintLayout,
                                                            coordinatorLayout, imgBack, layoutCameraView,
                                                            layoutDescContainer, toolbar, tvTitle
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup. For example, if btnCapture is absent, the first
        // three lookups succeed, id was last set to R.id.btnCapture, and the message ends with
        // that id's full resource name in package:type/entry form.
        val resourceName = view.resources.getResourceName(id)
        // Callers see a NullPointerException, not an IllegalStateException, for a missing view.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
