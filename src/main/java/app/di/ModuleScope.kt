/*
 * A memberless abstract type passed to AppModule; DefaultModuleScope is its concrete default.
 */
package app.di

abstract class ModuleScope
