/*
 * A view model that only passes the Application to BaseViewModel.
 */
package app.ui.backkey

import android.app.Application
import app.base.BaseViewModel

class AppViewModel(context: Application) : BaseViewModel(context)
