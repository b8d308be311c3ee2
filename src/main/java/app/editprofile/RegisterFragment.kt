/*
 * Callback that shows ReallyMeDialogFragment through the photos fragment's parent fragment manager
 * when passed true; false does nothing.
 */
package app.editprofile

import b.a.a.e.reallyme.ReallyMeDialogFragment

class RegisterFragment(
    val fragment: EditMyProfilePhotosFragment
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            ReallyMeDialogFragment().show(
                fragment.parentFragmentManager,
                ReallyMeDialogFragment::class.java.simpleName
            )
        }
    }
}
