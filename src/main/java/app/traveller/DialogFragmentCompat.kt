package app.traveller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.ui.backkey.ProgressDialogFragment
import app.ui.base.BaseDialogFragment
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel as koinGetViewModel
import org.koin.core.Koin
import kotlin.reflect.KClass

/** A dialog's subscriptions, under the name the fragments of this package use. */
val BaseDialogFragment.compositeDisposable: CompositeDisposable get() = disposables

/** The progress dialog with the given label, cancellable or not. */
fun ProgressDialogFragment.Companion.newInstance(label: String?, isCancellable: Boolean): ProgressDialogFragment =
    ProgressDialogFragment.create(label, isCancellable)

/** The view model of [clazz] held by the fragment [owner]. */
fun <T : ViewModel> Koin.getViewModel(owner: Fragment, clazz: KClass<T>): T =
    koinGetViewModel(owner = { ViewModelOwner.from(owner) }, clazz = clazz)
