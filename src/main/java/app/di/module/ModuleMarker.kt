/*
 * Wraps the boolean given to DataSourceModule's secondary constructor.
 */
package app.di.module

class ModuleMarker(enabled: Boolean)
