package app.data.local.repository

/**
 * Empty marker class.
 */
class DataSourceHolder
