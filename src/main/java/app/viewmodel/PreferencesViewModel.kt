/*
 * View model built from the application, a MeApi and a PreferenceStore; the application goes to
 * BaseViewModel, the other two are held privately.
 */
package app.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.di.api.MeApi
import app.prefs.store.PreferenceStore
import io.reactivex.subjects.PublishSubject

class PreferencesViewModel constructor(context: Application, private val meRepository: MeApi, private val preferences: PreferenceStore): BaseViewModel(context) {

	init {
		// Created but never kept or subscribed to
		PublishSubject.create<Any>()
		PublishSubject.create<Any>()
		PublishSubject.create<Any>()
	}

}
