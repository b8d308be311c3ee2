/*
 * A function object that returns a new ProgressDialogFragment from ProgressDialogFragment.create
 * on each invocation.
 */
package com.tordatix.helium.chat

import app.ui.backkey.ProgressDialogFragment

object ProgressDialogFactory : () -> ProgressDialogFragment {

	/**
	 * Creates a fresh dialog on each call; the fragment's lazy invokes this at most once.
	 */
	override fun invoke(): ProgressDialogFragment {
		return ProgressDialogFragment.create()
	}
}
