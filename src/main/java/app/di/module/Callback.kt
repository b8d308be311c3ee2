/*
 * A single no-argument action that DataSourceModule binds to DatabaseCleaner.
 */
package app.di.module

interface Callback {
    fun execute()
}
