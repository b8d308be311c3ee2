package app.di

/**
 * Declares no members; the receiver that the ViewModel definitions built per module are called on.
 */
abstract class ViewModelModule
