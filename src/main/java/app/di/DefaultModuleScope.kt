/*
 * An empty concrete ModuleScope that AppModule's no-argument constructor supplies by default.
 */
package app.di

class DefaultModuleScope : ModuleScope()
