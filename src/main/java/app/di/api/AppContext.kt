/*
 * Empty class with no members; ServiceModule creates one by default for its factories.
 */
package app.di.api

class AppContext
