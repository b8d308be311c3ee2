/*
 * Stand-in for org.jetbrains.anko's AndroidSelectors.kt (Anko Commons, not served by the
 * registries here); not the real library. Only Context.selector, the member the app uses: an
 * AlertDialog listing the items, with the optional title, that calls back the chosen index.
 */
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

fun Context.selector(
    title: CharSequence? = null,
    items: List<CharSequence>,
    onClick: (DialogInterface, Int) -> Unit
) {
    AlertDialog.Builder(this).apply {
        if (title != null) setTitle(title)
        setItems(items.toTypedArray()) { dialog, which -> onClick(dialog, which) }
    }.show()
}
