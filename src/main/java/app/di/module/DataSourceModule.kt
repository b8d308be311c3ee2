/*
 * Builds the Room AppDatabase and registers Koin singletons that wrap it behind the app's DAO and
 * data-source interfaces. The class is a function over a Koin Module, so it can fill any module,
 * and toModule applies it to a new one. Every other binding resolves the same AppDatabase through
 * get, so the database is built once per Koin container and shared by all of them. That means the
 * AppDatabase binding and an Application binding must both be in the same container.
 */
package app.di.module

import android.app.Application
import androidx.room.Room
import app.data.local.repository.ChatDataSource
import app.data.local.repository.DatabaseCleaner
import app.data.local.repository.PeopleRepositoryImpl
import app.data.local.repository.RoomChatDataSource
import app.data.local.repository.RoomLocationDataSource
import app.data.local.repository.RoomPeopleRepository
import com.tordatix.helium.datasource.local.room.AppDatabase
import org.koin.core.module.Module
import org.koin.dsl.module

class DataSourceModule(val marker: ModuleMarker) : (Module) -> Unit {
    /**
     * Convenience constructor that wraps the boolean in a ModuleMarker.
     */
    constructor(enabled: Boolean) : this(ModuleMarker(enabled))

    /**
     * A Koin module holding these bindings, for startKoin's module list.
     */
    fun toModule(): Module = module { invoke(this) }

    /**
     * Adds every binding to the given module; nothing is resolved here, because Koin runs each
     * single block the first time its type is requested.
     */
    override fun invoke(module: Module) {


        // The type is bound as AppDatabase, inferred from build(), and the database file is named
        // "Sample.db".
        module.single {
            val buildDatabase = Room.databaseBuilder(get<Application>().applicationContext, AppDatabase::class.java, "Sample.db")
            // The migration chain runs in single steps from 1 to 33, and Room applies them in
            // sequence. For example, a database at version 5 runs 5_6 through 32_33. If a step is
            // missing from the chain, Room fails when it opens an older database.
            buildDatabase.addMigrations(AppDatabase.MIGRATION_1_2)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_2_3)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_3_4)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_4_5)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_5_6)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_6_7)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_7_8)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_8_9)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_9_10)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_10_11)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_11_12)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_12_13)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_13_14)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_14_15)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_15_16)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_16_17)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_17_18)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_18_19)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_19_20)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_20_21)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_21_22)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_22_23)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_23_24)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_24_25)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_25_26)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_26_27)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_27_28)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_28_29)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_29_30)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_30_31)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_31_32)
            buildDatabase.addMigrations(AppDatabase.MIGRATION_32_33)
            // build() returns the database object, and Room opens the file on first access.
            buildDatabase.build()
        }

        // PeopleDao is served by RoomPeopleRepository.
        module.single<PeopleDao> {
            val peopleDatabase = get<AppDatabase>()
            RoomPeopleRepository(peopleDatabase)
        }
        // UserDao is served by PeopleRepositoryImpl, which is a different class from the one
        // behind PeopleDao.
        module.single<UserDao> {
            val database = get<AppDatabase>()
            PeopleRepositoryImpl(database)
        }

        module.single<LocationDao> {
            val locationDatabase = get<AppDatabase>()
            RoomLocationDataSource(locationDatabase)
        }

        // Anyone who resolves Callback gets a DatabaseCleaner over the shared database.
        module.single<Callback> {
            val databaseCleaner = DatabaseCleaner(get<AppDatabase>())
            databaseCleaner
        }

        module.single<ChatDataSource> {
            val roomManager = get<AppDatabase>()
            RoomChatDataSource(roomManager)
        }
    }

}
