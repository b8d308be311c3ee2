package app.base

/**
 * Marker base class of the data a ResultMessage carries.
 */
abstract class ResultDataBase
