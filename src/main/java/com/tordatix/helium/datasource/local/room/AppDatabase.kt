/*
 * Holds the abstract DAO accessors for the app's Room database and a chain of Migration objects,
 * each of which moves the on-disk SQLite schema forward by exactly one version, from 1 up to 33.
 * When several are registered with the database builder, Room runs them in order from the stored
 * version to the target; going from 20 to 23, for example, it runs MIGRATION_20_21, then 21_22,
 * then 22_23. Columns are added with ALTER TABLE ADD COLUMN. Columns are removed by rebuilding the
 * table: create a backup table, copy the named columns into it, drop the old table, then rename
 * the backup. Later steps rely on tables and columns made by earlier ones, so the order matters.
 */
package com.tordatix.helium.datasource.local.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dating.data.task.ChatMessageDao
import app.dating.data.task.LocationDao
import app.dating.data.task.PeopleDao
import app.dating.data.task.UserDao
import com.tordatix.helium.datamodel.PeopleInteractiveState

/**
 * Database root. The concrete subclass supplies the DAO accessors, and the companion object holds
 * the migrations that upgrade its schema.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each abstract accessor returns one DAO type imported from app.dating.data.task. Callers get
     * DAOs only through these methods.
     */
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun peopleDao(): PeopleDao
    abstract fun userDao(): UserDao
    abstract fun locationDao(): LocationDao

    /**
     * Every migration is a stateless singleton value. Each one only runs SQL against the
     * SupportSQLiteDatabase it is given, so registering one twice changes nothing, but leaving a
     * step out breaks the path through the versions.
     */
    companion object {
        /**
         * Runs no SQL, so a version-1 database reaches version 2 with its tables unchanged.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {

            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The new columns are nullable and have no default, so existing chat_list rows
                // read NULL for height and width until they are rewritten.
                database.execSQL("ALTER TABLE chat_list  ADD COLUMN height INTEGER")
                database.execSQL("ALTER TABLE chat_list  ADD COLUMN width INTEGER")
            }
        }
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Both columns are nullable, so existing user rows get NULL. The user rebuild in
                // MIGRATION_18_19 still carries c and tag, but the rebuild in MIGRATION_25_26
                // leaves them out, which drops them.
                database.execSQL("ALTER TABLE user  ADD COLUMN c INTEGER")
                database.execSQL("ALTER TABLE user  ADD COLUMN tag STRING")
            }
        }
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable with no default, so messages stored before this step have a NULL
                // recall_message_id.
                database.execSQL("ALTER TABLE chat_list ADD COLUMN recall_message_id TEXT")
            }
        }
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite refuses to add a NOT NULL column unless it has a non-null default. The
                // default 0 is what lets existing rows satisfy the constraint.
                database.execSQL("ALTER TABLE chat_list ADD COLUMN is_recalled INTEGER default 0 NOT NULL")
            }
        }
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The new outbound_chat_list table copies chat_list's columns and adds outbound_id
                // as its primary key, plus outbound_date and outbound_status. MIGRATION_7_8 drops
                // this table again without copying its rows anywhere.
                database.execSQL(
                        "CREATE TABLE `outbound_chat_list` (`outbound_id` TEXT NOT NULL, `type` TEXT NOT NULL, `ebody` TEXT, `key` TEXT, `encrypted` INTEGER NOT NULL, `blurred` INTEGER NOT NULL, `message_date` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `chat_from` TEXT NOT NULL, `chat_to` TEXT NOT NULL, `placeholder` INTEGER, `placeholder_message_id` TEXT, `message` TEXT NOT NULL, `image` TEXT, `latitude` REAL, `longitude` REAL, `tag` TEXT, `isRetag` INTEGER, `style` TEXT, `height` INTEGER, `width` INTEGER, `imageContext` BLOB, `photo` TEXT, recall_message_id TEXT, is_recalled INTEGER default 0 NOT NULL, outbound_date INTEGER NOT NULL, outbound_status TEXT NOT NULL, PRIMARY KEY(`outbound_id`))"
                )
                // The same NOT NULL default 0 column goes onto four tables. The me table is
                // dropped later in MIGRATION_11_12 and favorites in MIGRATION_14_15, so only
                // people_list and user keep verified past those steps.
                database.execSQL("ALTER TABLE me ADD COLUMN verified INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE people_list ADD COLUMN verified INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE favorites ADD COLUMN verified INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE user ADD COLUMN verified INTEGER default 0 NOT NULL")
            }
        }
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {

            // Rebuilds chat_list so that local_id becomes its primary key. It then drops
            // outbound_chat_list and adds a column to me. Only the chat_list rebuild runs inside
            // the explicit transaction.
            override fun migrate(db: SupportSQLiteDatabase) {
                // The try/finally pairs every beginTransaction with an endTransaction. The rebuild
                // is kept only if setTransactionSuccessful is reached first; otherwise
                // endTransaction rolls back every statement since beginTransaction.
                db.beginTransaction()
                try {
                    // The backup is a TEMPORARY table, so it lives only for this connection. Its
                    // column list matches the new chat_list exactly, which the SELECT * copy in
                    // the later insert depends on.
                    db.execSQL("CREATE TEMPORARY TABLE IF NOT EXISTS `backup_chat_list`(`local_id` TEXT NOT NULL, `type` TEXT NOT NULL, `ebody` TEXT, `key` TEXT, `encrypted` INTEGER NOT NULL, `blurred` INTEGER NOT NULL, `message_date` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `chat_from` TEXT NOT NULL, `chat_to` TEXT NOT NULL, `recall_message_id` TEXT, `is_recalled` INTEGER NOT NULL, `placeholder` INTEGER, `placeholder_message_id` TEXT, `message` TEXT NOT NULL, `image` TEXT, `latitude` REAL, `longitude` REAL, `tag` TEXT, `isRetag` INTEGER, `style` TEXT, `height` INTEGER, `width` INTEGER, `photo` TEXT, `outbound_date` INTEGER, `outbound_status` TEXT, PRIMARY KEY(`local_id`));")
                    // Each old row's message_id fills both local_id and message_id, image is
                    // forced to NULL, and outbound_date and outbound_status are left NULL. A row
                    // with message_id m1 becomes local_id m1 and message_id m1, which is why
                    // MIGRATION_22_23's local_id <> message_id test skips every row copied here.
                    db.execSQL("INSERT INTO `backup_chat_list`(`local_id`,`type`,`ebody`,`key`,`encrypted`,`blurred`,`message_date`,`message_id`,`chat_from`,`chat_to`,`recall_message_id`,`is_recalled`,`placeholder`,`placeholder_message_id`,`message`,`image`,`latitude`,`longitude`,`tag`,`isRetag`,`style`,`height`,`width`,`photo`) SELECT `message_id`,`type`,`ebody`,`key`,`encrypted`,`blurred`,`message_date`,`message_id`,`chat_from`,`chat_to`,`recall_message_id`,`is_recalled`,`placeholder`,`placeholder_message_id`,`message`,NULL,`latitude`,`longitude`,`tag`,`isRetag`,`style`,`height`,`width`,`photo` FROM `chat_list`;")
                    // The old table must be dropped before the CREATE, because CREATE TABLE IF NOT
                    // EXISTS would otherwise find chat_list still present and keep the old schema.
                    db.execSQL("DROP TABLE `chat_list`;")
                    db.execSQL("CREATE TABLE IF NOT EXISTS `chat_list`(`local_id` TEXT NOT NULL, `type` TEXT NOT NULL, `ebody` TEXT, `key` TEXT, `encrypted` INTEGER NOT NULL, `blurred` INTEGER NOT NULL, `message_date` INTEGER NOT NULL, `message_id` TEXT NOT NULL, `chat_from` TEXT NOT NULL, `chat_to` TEXT NOT NULL, `recall_message_id` TEXT, `is_recalled` INTEGER NOT NULL, `placeholder` INTEGER, `placeholder_message_id` TEXT, `message` TEXT NOT NULL, `image` TEXT, `latitude` REAL, `longitude` REAL, `tag` TEXT, `isRetag` INTEGER, `style` TEXT, `height` INTEGER, `width` INTEGER, `photo` TEXT, `outbound_date` INTEGER, `outbound_status` TEXT, PRIMARY KEY(`local_id`));")
                    // SELECT * copies columns by position, not by name. That works only because
                    // the CREATE statements for backup_chat_list and chat_list list the same
                    // columns in the same order; reordering either one would shift values into the
                    // wrong columns.
                    db.execSQL("INSERT INTO `chat_list` SELECT * FROM `backup_chat_list`;")
                    db.execSQL("DROP TABLE `backup_chat_list`;")
                    // This must come after the final statement of the rebuild. If any statement
                    // above throws, control skips this call and the whole rebuild is rolled back.
                    db.setTransactionSuccessful()
                } catch (e: Exception) {
                    // The exception is printed and not rethrown, so after a rollback migrate still
                    // goes on to the two statements below. Room then carries on with whatever
                    // schema is left.
                    e.printStackTrace()
                } finally {
                    db.endTransaction()
                }
                // This runs outside the transaction, so it happens even if the chat_list rebuild
                // was rolled back. Any rows still in outbound_chat_list are discarded.
                db.execSQL("DROP TABLE `outbound_chat_list`")
                // Like the other NOT NULL additions, this needs its default 0 so that existing me
                // rows are valid. The me table itself is dropped in MIGRATION_11_12.
                db.execSQL("ALTER TABLE me ADD COLUMN ignore_celebrity_check INTEGER default 0 NOT NULL")
            }
        }
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // These date columns are nullable but default to 0, so existing me rows read 0
                // rather than NULL.
                database.execSQL("ALTER TABLE me ADD COLUMN gender_updated_date INTEGER default 0")
                database.execSQL("ALTER TABLE me ADD COLUMN seeking_updated_date INTEGER default 0")
                database.execSQL("ALTER TABLE me ADD COLUMN age_updated_date INTEGER default 0")
            }
        }
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL with default 0, so every existing user row starts with 0 for both
                // first-message dates.
                database.execSQL("ALTER TABLE user ADD COLUMN forward_first_message_date INTEGER default 0 NOT NULL")
                database.execSQL("ALTER TABLE user ADD COLUMN reversed_first_message_date INTEGER default 0 NOT NULL")
            }
        }
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // people_conversation, people_nearby and people_hi get identical columns and
                // differ only by table name. interaction_state is what MIGRATION_21_22 later
                // filters on to decide which rows each table may keep.
                database.execSQL("CREATE TABLE IF NOT EXISTS `people_conversation` (`id` TEXT NOT NULL, `name` TEXT, `photos` TEXT NOT NULL, `occupation` TEXT, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `tag` TEXT, `new_activity` INTEGER, `interaction_state` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `people_nearby` (`id` TEXT NOT NULL, `name` TEXT, `photos` TEXT NOT NULL, `occupation` TEXT, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `tag` TEXT, `new_activity` INTEGER, `interaction_state` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `people_hi` (`id` TEXT NOT NULL, `name` TEXT, `photos` TEXT NOT NULL, `occupation` TEXT, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `tag` TEXT, `new_activity` INTEGER, `interaction_state` INTEGER, PRIMARY KEY(`id`))")
                // people_user stores the link state in paired link_forward_* and link_reversed_*
                // columns. MIGRATION_16_17 joins this table on id to read pubkey, and later
                // rebuilds in 18_19 and 25_26 recreate it with a changed column set.
                database.execSQL("CREATE TABLE IF NOT EXISTS `people_user` (`id` TEXT NOT NULL, `name` TEXT, `occupation` TEXT, `photos` TEXT NOT NULL, `locked` INTEGER, `deleted` INTEGER, `description` TEXT, `tags` TEXT NOT NULL, `pubkey` TEXT, `tags3` TEXT NOT NULL, `distance` TEXT, `country` TEXT, `profile_tag_tag` TEXT, `profile_tag_count` INTEGER, `link_forward_state` INTEGER, `link_forward_block` INTEGER, `link_forward_block_date` INTEGER, `link_forward_tag` TEXT, `link_forward_tag_date` INTEGER, `link_forward_message_date` INTEGER, `link_forward_first_message_date` INTEGER, `link_forward_photolikes` TEXT, `link_reversed_state` INTEGER, `link_reversed_block` INTEGER, `link_reversed_block_date` INTEGER, `link_reversed_tag` TEXT, `link_reversed_tag_date` INTEGER, `link_reversed_message_date` INTEGER, `link_reversed_first_message_date` INTEGER, `link_reversed_unread` INTEGER, `link_reversed_new_message` INTEGER, `link_reversed_photolikes` TEXT, `link_reversed_new_activity` INTEGER, PRIMARY KEY(`id`))")
            }
        }
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // The title column is added first, then me and tag are dropped with no IF EXISTS.
                // A DROP on a missing table throws, and nothing here catches it.
                database.execSQL("ALTER TABLE chat_list ADD COLUMN title TEXT")
                database.execSQL("DROP TABLE `me`;")
                database.execSQL("DROP TABLE `tag`;")
            }
        }

        val MIGRATION_12_13: Migration = object : Migration(12, 13) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // On people_user the new column is nullable with no default. On user it is NOT
                // NULL, so existing rows get the text [] from the default.
                database.execSQL("ALTER TABLE people_user ADD COLUMN link_forward_photoratings TEXT")
                database.execSQL("ALTER TABLE user ADD COLUMN forward_photo_ratings TEXT default '[]' NOT NULL")
            }
        }

        val MIGRATION_13_14: Migration = object : Migration(13, 14) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Creates the location table with every column NOT NULL; id is the primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `location` (`id` TEXT NOT NULL, `city` TEXT NOT NULL, `region` TEXT NOT NULL, `country` TEXT NOT NULL, `score` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        val MIGRATION_14_15: Migration = object : Migration(14, 15) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Drops favorites and setting_local along with all their rows, then gives user a
                // NOT NULL tags column whose existing rows read [].
                database.execSQL("DROP TABLE `favorites`;")
                database.execSQL("DROP TABLE `setting_local`;")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `tags` TEXT default '[]' NOT NULL")
            }
        }

        val MIGRATION_15_16: Migration = object : Migration(15, 16) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // All of these additions are nullable with no default, so existing rows read NULL
                // for age, location, verified and travel.
                database.execSQL("ALTER TABLE `people_user` ADD COLUMN `age` INTEGER")
                database.execSQL("ALTER TABLE `people_user` ADD COLUMN `location` TEXT")
                database.execSQL("ALTER TABLE `people_user` ADD COLUMN `verified` INTEGER")
                database.execSQL("ALTER TABLE `people_user` ADD COLUMN `travel` INTEGER")
                database.execSQL("ALTER TABLE `people_nearby` ADD COLUMN `age` INTEGER")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `age` INTEGER")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `location` TEXT")
            }
        }

        val MIGRATION_16_17: Migration = object : Migration(16, 17) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds last_online to both user tables, then creates two metadata tables keyed by
                // userId. They are filled from chat_list by the two INSERT statements that follow.
                database.execSQL("ALTER TABLE `people_user` ADD COLUMN `last_online` INTEGER")
                database.execSQL("ALTER TABLE `user` ADD COLUMN `last_online` INTEGER")
                database.execSQL("CREATE TABLE IF NOT EXISTS `people_user_metadata` (`userId` TEXT NOT NULL, `last_chat_read` INTEGER, `public_key` TEXT, `last_chat_msg_id` TEXT, PRIMARY KEY(`userId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `old_user_metadata` (`userId` TEXT NOT NULL, `last_chat_read` INTEGER, `public_key` TEXT, `last_chat_msg_id` TEXT, PRIMARY KEY(`userId`))")

                // Builds one row per sender found in people_hi: chat_from becomes userId, and
                // message_date and message_id come from that sender's chat_list rows. Messages
                // whose type is system, recall, contacts, expire or rejected are excluded. The
                // LEFT JOIN keeps senders who have no people_user row, giving them a NULL
                // public_key. INSERT OR REPLACE overwrites any existing row with the same userId.
                database.execSQL(
                    "INSERT OR REPLACE INTO people_user_metadata \n" +
                            "\tSELECT m.chat_from as userId, m.message_date as last_chat_read, pu.pubkey as public_key, m.message_id as last_chat_msg_id \n" +
                            "\tFROM chat_list as m\n" +
                            "\tJOIN people_hi as h ON m.chat_from = h.id \n" +
                            "\tLEFT JOIN people_user pu ON m.chat_from = pu.id AND h.id == pu.id \n" +
                            "    WHERE m.type NOT IN ('system', 'recall', 'contacts', 'expire', 'rejected') \n" +
                            "\tGROUP BY userId \n" +
                            "\tORDER BY last_chat_read DESC\n" +
                            ";"
                )

                // Same selection as the previous insert, but public_key comes from user.pubkey,
                // matched on people_id. old_user_metadata is dropped in MIGRATION_27_28.
                database.execSQL(
                    ("INSERT OR REPLACE INTO old_user_metadata\n"
                            + "    SELECT m.chat_from as userId, m.message_date as last_chat_read, u.pubkey as public_key, m.message_id as last_chat_msg_id \n"
                            + "    FROM chat_list as m\n"
                            + "    JOIN people_hi as h ON m.chat_from = h.id \n"
                            + "    LEFT JOIN user u ON m.chat_from = u.people_id AND h.id == u.people_id \n"
                            + "    WHERE m.type NOT IN ('system', 'recall', 'contacts', 'expire', 'rejected')  \n"
                            + "    GROUP BY userId \n"
                            + "    ORDER BY last_chat_read DESC\n"
                            + ";")
                )

                // Nullable additions with no default, so existing list rows read NULL.
                // MIGRATION_25_26 does not copy these columns into its rebuilt tables.
                database.execSQL("ALTER TABLE `people_conversation` ADD COLUMN `age` INTEGER")
                database.execSQL("ALTER TABLE `people_conversation` ADD COLUMN `expire_soon` INTEGER")
                database.execSQL("ALTER TABLE `people_conversation` ADD COLUMN `distance` TEXT")
                database.execSQL("ALTER TABLE `people_nearby` ADD COLUMN `expire_soon` INTEGER")
                database.execSQL("ALTER TABLE `people_nearby` ADD COLUMN `distance` TEXT")
                database.execSQL("ALTER TABLE `people_hi` ADD COLUMN `age` INTEGER")
                database.execSQL("ALTER TABLE `people_hi` ADD COLUMN `expire_soon` INTEGER")
                database.execSQL("ALTER TABLE `people_hi` ADD COLUMN `distance` TEXT")
            }
        }

        val MIGRATION_17_18: Migration = object : Migration(17, 18) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so existing people_user rows read NULL for
                // link_forward_chat_restriction.
                database.execSQL("ALTER TABLE `people_user` ADD COLUMN `link_forward_chat_restriction` TEXT")
            }
        }

        val MIGRATION_18_19: Migration = object : Migration(18, 19) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Rebuilds user to drop forward_photo_ratings, which was added in MIGRATION_12_13
                // and is absent from this column list. Every other listed column is copied by
                // name. No explicit transaction wraps this migration.
                database.execSQL("CREATE TABLE IF NOT EXISTS `user_backup` (`people_id` TEXT NOT NULL, `name` TEXT NOT NULL, `occupation` TEXT NOT NULL, `images` TEXT NOT NULL, `interactiveState` INTEGER NOT NULL, `unreadMsg` INTEGER NOT NULL, `locked` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `description` TEXT, `tags` TEXT NOT NULL, `pubkey` TEXT, `tags3` TEXT NOT NULL, `distance` TEXT, `country` TEXT, `age` INTEGER, `location` TEXT, `last_online` INTEGER, `tag` TEXT, `c` INTEGER, `interactive_state` INTEGER NOT NULL, `forward_favorite` INTEGER NOT NULL, `forward_favorite_date` INTEGER NOT NULL, `forward_block` INTEGER NOT NULL, `forward_block_date` INTEGER NOT NULL, `forward_tag` TEXT NOT NULL, `forward_tag_date` INTEGER NOT NULL, `forward_message_date` INTEGER NOT NULL, `forward_first_message_date` INTEGER NOT NULL, `forward_photo_like` TEXT, `reversed_favorite` INTEGER NOT NULL, `reversed_favorite_date` INTEGER NOT NULL, `reversed_block` INTEGER NOT NULL, `reversed_block_date` INTEGER NOT NULL, `reversed_tag` TEXT NOT NULL, `reversed_tag_date` INTEGER NOT NULL, `reversed_message_date` INTEGER NOT NULL, `reversed_first_message_date` INTEGER NOT NULL, `reversed_unread` INTEGER NOT NULL, `reversed_new_message` INTEGER NOT NULL, `reversed_photo_like` TEXT, `new_activity` INTEGER NOT NULL, PRIMARY KEY(`people_id`))")
                database.execSQL("INSERT INTO `user_backup` (`people_id`, `name`, `occupation`, `images`, `interactiveState`, `unreadMsg`, `locked`, `deleted`, `verified`, `description`, `tags`, `pubkey`, `tags3`, `distance`, `country`, `age`, `location`, `last_online`, `tag`, `c`, `interactive_state`, `forward_favorite`, `forward_favorite_date`, `forward_block`, `forward_block_date`, `forward_tag`, `forward_tag_date`, `forward_message_date`, `forward_first_message_date`, `forward_photo_like`, `reversed_favorite`, `reversed_favorite_date`, `reversed_block`, `reversed_block_date`, `reversed_tag`, `reversed_tag_date`, `reversed_message_date`, `reversed_first_message_date`, `reversed_unread`, `reversed_new_message`, `reversed_photo_like`, `new_activity`) SELECT `people_id`, `name`, `occupation`, `images`, `interactiveState`, `unreadMsg`, `locked`, `deleted`, `verified`, `description`, `tags`, `pubkey`, `tags3`, `distance`, `country`, `age`, `location`, `last_online`, `tag`, `c`, `interactive_state`, `forward_favorite`, `forward_favorite_date`, `forward_block`, `forward_block_date`, `forward_tag`, `forward_tag_date`, `forward_message_date`, `forward_first_message_date`, `forward_photo_like`, `reversed_favorite`, `reversed_favorite_date`, `reversed_block`, `reversed_block_date`, `reversed_tag`, `reversed_tag_date`, `reversed_message_date`, `reversed_first_message_date`, `reversed_unread`, `reversed_new_message`, `reversed_photo_like`, `new_activity` FROM `user`")
                // The old table is dropped only after the copy has run, and the rename then gives
                // the backup the original name. If the order were reversed, the rows would be gone
                // before they were read.
                database.execSQL("DROP TABLE `user`")
                database.execSQL("ALTER TABLE `user_backup` RENAME TO `user`")
                // Rebuilds people_user in the same way. The new column list leaves out
                // link_forward_photoratings, which was added in MIGRATION_12_13, so that column
                // and its values are dropped.
                database.execSQL("CREATE TABLE IF NOT EXISTS `people_user_backup` (`id` TEXT NOT NULL, `name` TEXT, `occupation` TEXT, `photos` TEXT NOT NULL, `locked` INTEGER, `deleted` INTEGER, `description` TEXT, `tags` TEXT NOT NULL, `pubkey` TEXT, `tags3` TEXT NOT NULL, `distance` TEXT, `country` TEXT, `verified` INTEGER, `age` INTEGER, `location` TEXT, `travel` INTEGER, `last_online` INTEGER, `profile_tag_tag` TEXT, `profile_tag_count` INTEGER, `link_forward_state` INTEGER, `link_forward_chat_restriction` TEXT, `link_forward_block` INTEGER, `link_forward_block_date` INTEGER, `link_forward_tag` TEXT, `link_forward_tag_date` INTEGER, `link_forward_message_date` INTEGER, `link_forward_first_message_date` INTEGER, `link_forward_photolikes` TEXT, `link_reversed_state` INTEGER, `link_reversed_block` INTEGER, `link_reversed_block_date` INTEGER, `link_reversed_tag` TEXT, `link_reversed_tag_date` INTEGER, `link_reversed_message_date` INTEGER, `link_reversed_first_message_date` INTEGER, `link_reversed_unread` INTEGER, `link_reversed_new_message` INTEGER, `link_reversed_photolikes` TEXT, `link_reversed_new_activity` INTEGER, PRIMARY KEY(`id`))")
                database.execSQL("INSERT INTO `people_user_backup`(`id`, `name`, `occupation`, `photos`, `locked`, `deleted`, `description`, `tags`, `pubkey`, `tags3`, `distance`, `country`, `verified`, `age`, `location`, `travel`, `last_online`, `profile_tag_tag`, `profile_tag_count`, `link_forward_state`, `link_forward_chat_restriction`, `link_forward_block`, `link_forward_block_date`, `link_forward_tag`, `link_forward_tag_date`, `link_forward_message_date`, `link_forward_first_message_date`, `link_forward_photolikes`, `link_reversed_state`, `link_reversed_block`, `link_reversed_block_date`, `link_reversed_tag`, `link_reversed_tag_date`, `link_reversed_message_date`, `link_reversed_first_message_date`, `link_reversed_unread`, `link_reversed_new_message`, `link_reversed_photolikes`, `link_reversed_new_activity`) SELECT `id`, `name`, `occupation`, `photos`, `locked`, `deleted`, `description`, `tags`, `pubkey`, `tags3`, `distance`, `country`, `verified`, `age`, `location`, `travel`, `last_online`, `profile_tag_tag`, `profile_tag_count`, `link_forward_state`, `link_forward_chat_restriction`, `link_forward_block`, `link_forward_block_date`, `link_forward_tag`, `link_forward_tag_date`, `link_forward_message_date`, `link_forward_first_message_date`, `link_forward_photolikes`, `link_reversed_state`, `link_reversed_block`, `link_reversed_block_date`, `link_reversed_tag`, `link_reversed_tag_date`, `link_reversed_message_date`, `link_reversed_first_message_date`, `link_reversed_unread`, `link_reversed_new_message`, `link_reversed_photolikes`, `link_reversed_new_activity` from `people_user`")
                database.execSQL("DROP TABLE `people_user`")
                database.execSQL("ALTER TABLE `people_user_backup` RENAME TO `people_user`")
            }
        }

        val MIGRATION_19_20: Migration = object : Migration(19, 20) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so existing people_user rows read NULL.
                database.execSQL("ALTER TABLE `people_user` ADD COLUMN `emoji_description` TEXT")
            }
        }

        val MIGRATION_20_21: Migration = object : Migration(20, 21) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds three request and call columns for each link direction. All are nullable
                // with no default.
                database.execSQL("ALTER TABLE people_user ADD COLUMN link_forward_request TEXT")
                database.execSQL("ALTER TABLE people_user ADD COLUMN link_forward_request_expiry INTEGER")
                database.execSQL("ALTER TABLE people_user ADD COLUMN link_forward_call_requested INTEGER")
                database.execSQL("ALTER TABLE people_user ADD COLUMN link_reversed_request TEXT")
                database.execSQL("ALTER TABLE people_user ADD COLUMN link_reversed_request_expiry INTEGER")
                database.execSQL("ALTER TABLE people_user ADD COLUMN link_reversed_call_requested INTEGER")
            }
        }

        val MIGRATION_21_22: Migration = object : Migration(21, 22) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // Same transaction pattern as MIGRATION_7_8: the three deletes commit together or
                // all roll back. A failure is printed rather than thrown.
                database.beginTransaction()
                try {
                    // Keeps only rows whose interaction_state matches one of the listed
                    // PeopleInteractiveState codes. The codes are read from the enum when this
                    // migration runs, so changing them later changes what this step deletes. Rows
                    // with a NULL interaction_state survive, because NULL NOT IN (...) is not
                    // true.
                    database.execSQL("DELETE FROM people_conversation WHERE interaction_state NOT IN (" +
                            "${PeopleInteractiveState.CONVERSATION_UNREAD.code}, " +
                            "${PeopleInteractiveState.CONVERSATION_READ_REPLY.code}, " +
                            "${PeopleInteractiveState.CONVERSATION_READ_INITIATE.code})")
                    // people_nearby keeps the NEARBY code plus both HI codes, while people_hi
                    // below keeps only the two HI codes.
                    database.execSQL("DELETE FROM people_nearby WHERE interaction_state NOT IN (" +
                            "${PeopleInteractiveState.NEARBY.code}, " +
                            "${PeopleInteractiveState.HI_UNREAD.code}, " +
                            "${PeopleInteractiveState.HI_READ.code})")
                    database.execSQL("DELETE FROM people_hi WHERE interaction_state NOT IN (" +
                            "${PeopleInteractiveState.HI_UNREAD.code}, " +
                            "${PeopleInteractiveState.HI_READ.code})")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }

        val MIGRATION_22_23: Migration = object : Migration(22, 23) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // strftime('%s000','now') formats the current Unix seconds and then appends a
                    // literal 000. For example, 1234567890 seconds becomes 1234567890000, which
                    // INTEGER affinity stores as a millisecond-scale number. Only rows where
                    // local_id differs from message_id and no status is set yet are marked FAILED.
                    database.execSQL("UPDATE chat_list SET outbound_date = strftime('%s000','now'), outbound_status = 'FAILED' WHERE local_id <> message_id AND outbound_status IS NULL")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }

        val MIGRATION_23_24: Migration = object : Migration(23, 24) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // just_joined is nullable with default 0, so existing rows in all three list
                    // tables read 0.
                    database.execSQL("ALTER TABLE `people_nearby` ADD COLUMN `just_joined` INTEGER default 0")
                    database.execSQL("ALTER TABLE `people_hi` ADD COLUMN `just_joined` INTEGER default 0")
                    database.execSQL("ALTER TABLE `people_conversation` ADD COLUMN `just_joined` INTEGER default 0")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_24_25: Migration = object : Migration(24, 25) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // Nullable, so existing messages read NULL for tap.
                    database.execSQL("ALTER TABLE `chat_list` ADD COLUMN `tap` TEXT")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_25_26: Migration = object : Migration(25, 26) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // Rebuilds people_user. tags3, profile_tag_tag and profile_tag_count are
                    // absent from the new column list, so they are dropped. Every other column,
                    // including those added in MIGRATION_19_20 and 20_21, is copied by name.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `people_user_backup` (`id` TEXT NOT NULL, `name` TEXT, `occupation` TEXT, `photos` TEXT NOT NULL, `locked` INTEGER, `deleted` INTEGER, `description` TEXT, `tags` TEXT NOT NULL, `pubkey` TEXT, `distance` TEXT, `country` TEXT, `verified` INTEGER, `age` INTEGER, `location` TEXT, `travel` INTEGER, `last_online` INTEGER, `link_forward_state` INTEGER, `link_forward_chat_restriction` TEXT, `link_forward_block` INTEGER, `link_forward_block_date` INTEGER, `link_forward_tag` TEXT, `link_forward_tag_date` INTEGER, `link_forward_message_date` INTEGER, `link_forward_first_message_date` INTEGER, `link_forward_photolikes` TEXT, `link_reversed_state` INTEGER, `link_reversed_block` INTEGER, `link_reversed_block_date` INTEGER, `link_reversed_tag` TEXT, `link_reversed_tag_date` INTEGER, `link_reversed_message_date` INTEGER, `link_reversed_first_message_date` INTEGER, `link_reversed_unread` INTEGER, `link_reversed_new_message` INTEGER, `link_reversed_photolikes` TEXT, `link_reversed_new_activity` INTEGER, `emoji_description` TEXT, `link_forward_request` TEXT, `link_forward_request_expiry` INTEGER, `link_forward_call_requested` INTEGER, `link_reversed_request` TEXT, `link_reversed_request_expiry` INTEGER, `link_reversed_call_requested` INTEGER, PRIMARY KEY(`id`))")
                    database.execSQL("INSERT INTO `people_user_backup`(`id`, `name`, `occupation`, `photos`, `locked`, `deleted`, `description`, `tags`, `pubkey`, `distance`, `country`, `verified`, `age`, `location`, `travel`, `last_online`, `link_forward_state`, `link_forward_chat_restriction`, `link_forward_block`, `link_forward_block_date`, `link_forward_tag`, `link_forward_tag_date`, `link_forward_message_date`, `link_forward_first_message_date`, `link_forward_photolikes`, `link_reversed_state`, `link_reversed_block`, `link_reversed_block_date`, `link_reversed_tag`, `link_reversed_tag_date`, `link_reversed_message_date`, `link_reversed_first_message_date`, `link_reversed_unread`, `link_reversed_new_message`, `link_reversed_photolikes`, `link_reversed_new_activity`, `emoji_description`, `link_forward_request`, `link_forward_request_expiry`, `link_forward_call_requested`, `link_reversed_request`, `link_reversed_request_expiry`, `link_reversed_call_requested`) SELECT `id`, `name`, `occupation`, `photos`, `locked`, `deleted`, `description`, `tags`, `pubkey`, `distance`, `country`, `verified`, `age`, `location`, `travel`, `last_online`, `link_forward_state`, `link_forward_chat_restriction`, `link_forward_block`, `link_forward_block_date`, `link_forward_tag`, `link_forward_tag_date`, `link_forward_message_date`, `link_forward_first_message_date`, `link_forward_photolikes`, `link_reversed_state`, `link_reversed_block`, `link_reversed_block_date`, `link_reversed_tag`, `link_reversed_tag_date`, `link_reversed_message_date`, `link_reversed_first_message_date`, `link_reversed_unread`, `link_reversed_new_message`, `link_reversed_photolikes`, `link_reversed_new_activity`, `emoji_description`, `link_forward_request`, `link_forward_request_expiry`, `link_forward_call_requested`, `link_reversed_request`, `link_reversed_request_expiry`, `link_reversed_call_requested` from `people_user`")
                    database.execSQL("DROP TABLE `people_user`")
                    database.execSQL("ALTER TABLE `people_user_backup` RENAME TO `people_user`")

                    // The new table keeps age, expire_soon, distance and just_joined, but the
                    // INSERT does not copy them, so every existing row reads NULL for those four.
                    // The tag column is dropped.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `people_conversation_backup` (`id` TEXT NOT NULL, `name` TEXT, `photos` TEXT NOT NULL, `occupation` TEXT, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `new_activity` INTEGER, `interaction_state` INTEGER, `age` INTEGER, `expire_soon` INTEGER, distance TEXT, `just_joined` INTEGER, PRIMARY KEY(`id`))")
                    database.execSQL("INSERT INTO `people_conversation_backup` (`id`, `name`, `photos`, `occupation`, `primary_photo_id`, `chat_photo_id`, `ranking`, `new_activity`, `interaction_state`) SELECT `id`, `name`, `photos`, `occupation`, `primary_photo_id`, `chat_photo_id`, `ranking`, `new_activity`, `interaction_state` FROM `people_conversation`")
                    database.execSQL("DROP TABLE `people_conversation`")
                    database.execSQL("ALTER TABLE `people_conversation_backup` RENAME TO `people_conversation`")

                    // Same rebuild as people_conversation: tag is dropped, and age, expire_soon,
                    // distance and just_joined come back NULL for existing rows.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `people_nearby_backup` (`id` TEXT NOT NULL, `name` TEXT, `photos` TEXT NOT NULL, `occupation` TEXT, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `new_activity` INTEGER, `interaction_state` INTEGER, `age` INTEGER, `expire_soon` INTEGER, distance TEXT, `just_joined` INTEGER, PRIMARY KEY(`id`))")
                    database.execSQL("INSERT INTO `people_nearby_backup` (`id`, `name`, `photos`, `occupation`, `primary_photo_id`, `chat_photo_id`, `ranking`, `new_activity`, `interaction_state`) SELECT `id`, `name`, `photos`, `occupation`, `primary_photo_id`, `chat_photo_id`, `ranking`, `new_activity`, `interaction_state` FROM `people_nearby`")
                    database.execSQL("DROP TABLE `people_nearby`")
                    database.execSQL("ALTER TABLE `people_nearby_backup` RENAME TO `people_nearby`")

                    // Same rebuild again for people_hi, with the same NULL result for the four
                    // columns that are not copied.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `people_hi_backup` (`id` TEXT NOT NULL, `name` TEXT, `photos` TEXT NOT NULL, `occupation` TEXT, `primary_photo_id` TEXT, `chat_photo_id` TEXT, `ranking` INTEGER, `new_activity` INTEGER, `interaction_state` INTEGER, `age` INTEGER, `expire_soon` INTEGER, distance TEXT, `just_joined` INTEGER, PRIMARY KEY(`id`))")
                    database.execSQL("INSERT INTO `people_hi_backup` (`id`, `name`, `photos`, `occupation`, `primary_photo_id`, `chat_photo_id`, `ranking`, `new_activity`, `interaction_state`) SELECT `id`, `name`, `photos`, `occupation`, `primary_photo_id`, `chat_photo_id`, `ranking`, `new_activity`, `interaction_state` FROM `people_hi`")
                    database.execSQL("DROP TABLE `people_hi`")
                    database.execSQL("ALTER TABLE `people_hi_backup` RENAME TO `people_hi`")

                    // people_list is rebuilt with only these nine columns, so any other column it
                    // had is dropped. The table is dropped outright in MIGRATION_27_28.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `people_list_backup` (`people_id` TEXT NOT NULL, `photo_id` TEXT, `ranking` INTEGER, `interactiveState` INTEGER NOT NULL, `unreadMsg` INTEGER NOT NULL, `name` TEXT, `hasBoost` INTEGER NOT NULL, `newMsg` INTEGER NOT NULL, `verified` INTEGER NOT NULL, PRIMARY KEY(`people_id`))")
                    database.execSQL("INSERT INTO `people_list_backup` (`people_id`, `photo_id`, `ranking`, `interactiveState`, `unreadMsg`, `name`, `hasBoost`, `newMsg`, `verified`) SELECT `people_id`, `photo_id`, `ranking`, `interactiveState`, `unreadMsg`, `name`, `hasBoost`, `newMsg`, `verified` FROM `people_list`")
                    database.execSQL("DROP TABLE `people_list`")
                    database.execSQL("ALTER TABLE `people_list_backup` RENAME TO `people_list`")

                    // Rebuilds user without tags3, tag and c, copying every other column by name.
                    // forward_read_date is added back to this table in MIGRATION_26_27.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `user_backup` (`people_id` TEXT NOT NULL, `name` TEXT NOT NULL, `occupation` TEXT NOT NULL, `images` TEXT NOT NULL, `interactiveState` INTEGER NOT NULL, `unreadMsg` INTEGER NOT NULL, `locked` INTEGER, `deleted` INTEGER, `verified` INTEGER NOT NULL, `description` TEXT, `tags` TEXT NOT NULL, `pubkey` TEXT, `distance` TEXT, `country` TEXT, `age` INTEGER, `location` TEXT, `last_online` INTEGER, `interactive_state` INTEGER NOT NULL, `forward_favorite` INTEGER NOT NULL, `forward_favorite_date` INTEGER NOT NULL, `forward_block` INTEGER NOT NULL, `forward_block_date` INTEGER NOT NULL, `forward_tag` TEXT NOT NULL, `forward_tag_date` INTEGER NOT NULL, `forward_message_date` INTEGER NOT NULL, `forward_first_message_date` INTEGER NOT NULL, `forward_photo_like` TEXT, `reversed_favorite` INTEGER NOT NULL, `reversed_favorite_date` INTEGER NOT NULL, `reversed_block` INTEGER NOT NULL, `reversed_block_date` INTEGER NOT NULL, `reversed_tag` TEXT NOT NULL, `reversed_tag_date` INTEGER NOT NULL, `reversed_message_date` INTEGER NOT NULL, `reversed_first_message_date` INTEGER NOT NULL, `reversed_unread` INTEGER NOT NULL, `reversed_new_message` INTEGER NOT NULL, `reversed_photo_like` TEXT, `new_activity` INTEGER NOT NULL, PRIMARY KEY(`people_id`))")
                    database.execSQL("INSERT INTO `user_backup` (`people_id`, `name`, `occupation`, `images`, `interactiveState`, `unreadMsg`, `locked`, `deleted`, `verified`, `description`, `tags`, `pubkey`, `distance`, `country`, `age`, `location`, `last_online`, `interactive_state`, `forward_favorite`, `forward_favorite_date`, `forward_block`, `forward_block_date`, `forward_tag`, `forward_tag_date`, `forward_message_date`, `forward_first_message_date`, `forward_photo_like`, `reversed_favorite`, `reversed_favorite_date`, `reversed_block`, `reversed_block_date`, `reversed_tag`, `reversed_tag_date`, `reversed_message_date`, `reversed_first_message_date`, `reversed_unread`, `reversed_new_message`, `reversed_photo_like`, `new_activity`) SELECT `people_id`, `name`, `occupation`, `images`, `interactiveState`, `unreadMsg`, `locked`, `deleted`, `verified`, `description`, `tags`, `pubkey`, `distance`, `country`, `age`, `location`, `last_online`, `interactive_state`, `forward_favorite`, `forward_favorite_date`, `forward_block`, `forward_block_date`, `forward_tag`, `forward_tag_date`, `forward_message_date`, `forward_first_message_date`, `forward_photo_like`, `reversed_favorite`, `reversed_favorite_date`, `reversed_block`, `reversed_block_date`, `reversed_tag`, `reversed_tag_date`, `reversed_message_date`, `reversed_first_message_date`, `reversed_unread`, `reversed_new_message`, `reversed_photo_like`, `new_activity` FROM `user`")
                    database.execSQL("DROP TABLE `user`")
                    database.execSQL("ALTER TABLE `user_backup` RENAME TO `user`")

                    // All five rebuilds commit as a single unit. If any statement throws, every
                    // drop and rename above is rolled back.
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_26_27: Migration = object : Migration(26, 27) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // people_user gets a nullable column, while user gets NOT NULL default 0. Both
                    // changes commit together.
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `link_forward_read_date` INTEGER")
                    database.execSQL("ALTER TABLE user ADD COLUMN forward_read_date INTEGER default 0 NOT NULL")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_27_28: Migration = object : Migration(27, 28) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // Drops three tables in one transaction with no IF EXISTS. If any table is
                    // missing, the DROP throws, all three drops roll back, and the error is only
                    // printed.
                    database.execSQL("DROP TABLE `people_list`")
                    database.execSQL("DROP TABLE `user`")
                    database.execSQL("DROP TABLE `old_user_metadata`")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_28_29: Migration = object : Migration(28, 29) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // Both flags are nullable with default 0, so existing people_user rows read 0.
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `disallow_calls` INTEGER default 0")
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `disallow_video` INTEGER default 0")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_29_30: Migration = object : Migration(29, 30) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // Nullable with no default, so existing rows read NULL for both.
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `first_question` TEXT")
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `locked_until_date` INTEGER")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_30_31: Migration = object : Migration(30, 31) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // Nullable, so existing chat_list rows read NULL for question.
                    database.execSQL("ALTER TABLE `chat_list` ADD COLUMN `question` TEXT")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_31_32: Migration = object : Migration(31, 32) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // Adds the same nullable mytags column to people_user and the three list
                    // tables in one transaction.
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `mytags` TEXT")
                    database.execSQL("ALTER TABLE `people_nearby` ADD COLUMN `mytags` TEXT")
                    database.execSQL("ALTER TABLE `people_hi` ADD COLUMN `mytags` TEXT")
                    database.execSQL("ALTER TABLE `people_conversation` ADD COLUMN `mytags` TEXT")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
        val MIGRATION_32_33: Migration = object : Migration(32, 33) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()
                try {
                    // All three columns are nullable with no default. Existing people_user rows
                    // read NULL until they are rewritten.
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `dist` TEXT")
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `height` TEXT")
                    database.execSQL("ALTER TABLE `people_user` ADD COLUMN `smoke_id` INTEGER")
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    e.printStackTrace()
                } finally {
                    database.endTransaction()
                }
            }
        }
    }

}
