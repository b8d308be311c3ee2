/*
 * Wraps the Room call that wipes every table of AppDatabase as a Callback.
 */
package app.data.local.repository

import app.di.module.Callback
import com.tordatix.helium.datasource.local.room.AppDatabase

class DatabaseCleaner(private val database: AppDatabase) : Callback {

    override fun execute() {
        database.clearAllTables()
    }
}
