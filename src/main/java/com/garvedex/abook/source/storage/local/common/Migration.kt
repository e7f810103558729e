/*
 * Room schema migrations from version 7 up to 20. Each is a getter returning an anonymous
 * Migration whose migrate runs raw SQL. Room chains them by their version pairs to upgrade an
 * older database, so each step must leave the schema exactly as the next step and the entities
 * expect. Several steps delete rows or drop and recreate tables, so data in BookTop,
 * BookmarkLocal, LatestBook, PopularBook and BookRating does not survive an upgrade through them.
 */
package com.garvedex.abook.source.storage.local.common

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Each migrationN builds a fresh object on every read and steps the schema from N to N+1.
 */
val migration7: Migration
    get() {
        // SQLite's ALTER TABLE cannot change a column's type or constraints, so BookLocal is
        // rebuilt through Temp. Only serieid and seriename allow NULL. A row holding NULL in any
        // other column makes the INSERT fail and the migration throw.
        return object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 1. Create the new table
                database.execSQL(
                    "CREATE TABLE `Temp` (`id` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`description` TEXT NOT NULL, " +
                            "`imageUrl` TEXT NOT NULL, " +
                            "`favorite` INTEGER NOT NULL, " +
                            "`totalTime` INTEGER NOT NULL, " +
                            "`readingProgress` REAL NOT NULL, " +
                            "`timeCreated` INTEGER NOT NULL, " +
                            "`serieid` INTEGER, " +
                            "`seriename` TEXT, " +
                            "`seriebookId` INTEGER NOT NULL, " +
                            "`authorid` INTEGER NOT NULL, " +
                            "`authorname` TEXT NOT NULL, " +
                            "`authorbooksCount` INTEGER NOT NULL, " +
                            "`authorbookId` INTEGER NOT NULL, " +
                            "`readerid` INTEGER NOT NULL, " +
                            "`readername` TEXT NOT NULL, " +
                            "`readerbooksCount` INTEGER NOT NULL, " +
                            "`readerbookId` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                )

                // 2. Copy the data
                database.execSQL(
                    "INSERT INTO `Temp`(`id`, `title`, `description`, `imageUrl`, `favorite`, `totalTime`, `readingProgress`, `timeCreated`, `serieid`, `seriename`, `seriebookId`, `authorid`, `authorname`, `authorbooksCount`, `authorbookId`, `readerid`, `readername`, `readerbooksCount`, `readerbookId`) SELECT `id`, `title`, `description`, `imageUrl`, `favorite`, `totalTime`, `readingProgress`, `timeCreated`, `serieid`, `seriename`, `seriebookId`, `authorid`, `authorname`, `authorbooksCount`, `authorbookId`, `readerid`, `readername`, `readerbooksCount`, `readerbookId` FROM `BookLocal`"
                )

                // 3. Remove the old table
                database.execSQL("DROP TABLE `BookLocal`")

                // 4. Change the table name to the correct one
                database.execSQL("ALTER TABLE `Temp` RENAME TO `BookLocal`")
            }
        }
    }

val migration8: Migration
    get() {
        return object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping and recreating BookTop discards its rows. IF EXISTS lets the step run
                // when the table is absent.
                database.execSQL("DROP TABLE IF EXISTS `BookTop`")
                database.execSQL("CREATE TABLE `BookTop` (`ratingPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`ratingPosition`))")
            }
        }
    }

val migration9: Migration
    get() {
        return object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Old bookmarks are deleted first, so none keeps the placeholder trackId of 0.
                // SQLite requires a default when adding a NOT NULL column.
                database.execSQL("DELETE FROM BookmarkLocal")
                database.execSQL("ALTER TABLE BookmarkLocal ADD COLUMN trackId INTEGER DEFAULT 0 NOT NULL")
            }
        }
    }

val migration10: Migration
    get() {
        return object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Plain CREATE TABLE throws if BookProgressLocal already exists, which aborts the
                // upgrade.
                database.execSQL("CREATE TABLE `BookProgressLocal` (`bookId` INTEGER NOT NULL, `trackNumber` INTEGER NOT NULL, `trackProgress` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
            }
        }
    }

val migration11: Migration
    get() {
        return object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `LatestBook`")
                database.execSQL("CREATE TABLE `LatestBook` (`latestPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`latestPosition`))")
                // IF NOT EXISTS keeps an existing PopularBook and its rows. The DELETE below
                // empties it, while LatestBook is already empty after being recreated.
                database.execSQL("CREATE TABLE IF NOT EXISTS `PopularBook` (`popularPosition` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`popularPosition`))")
                database.execSQL("DELETE FROM LatestBook")
                database.execSQL("DELETE FROM PopularBook")
            }
        }
    }

val migration12: Migration
    get() {
        return object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing books get totalSize -1.0.
                database.execSQL("ALTER TABLE BookLocal ADD COLUMN totalSize REAL DEFAULT -1.0 NOT NULL")
            }
        }
    }

val migration13: Migration
    get() {
        return object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing BookWithCategory rows get timeCreated 1.
                database.execSQL("ALTER TABLE BookWithCategory ADD COLUMN timeCreated INTEGER DEFAULT 1 NOT NULL")
            }
        }
    }

val migration14: Migration
    get() {
        return object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing progress rows get trackPercentPosition 0.
                database.execSQL("ALTER TABLE BookProgressLocal ADD COLUMN trackPercentPosition INTEGER DEFAULT 0 NOT NULL")
            }
        }
    }

val migration15: Migration
    get() {
        return object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing bookmarks get createTime 0.
                database.execSQL("ALTER TABLE BookmarkLocal ADD COLUMN createTime INTEGER DEFAULT 0 NOT NULL")
            }
        }
    }

val migration16: Migration
    get() {
        return object : Migration(16, 17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing books get favoriteChangeTime 0.
                database.execSQL("ALTER TABLE BookLocal ADD COLUMN favoriteChangeTime INTEGER DEFAULT 0 NOT NULL")
            }
        }
    }

val migration17: Migration
    get() {
        return object : Migration(17, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // readingCount carries a schema DEFAULT 0, so inserts may omit it. An existing
                // ReadingNow table is left untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS 'ReadingNow' ('bookId' INTEGER NOT NULL, 'readingCount' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('bookId') )")
            }
        }
    }

val migration18: Migration
    get() {
        return object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing books start with rate 0.0 and rateCount 1.
                database.execSQL("ALTER TABLE BookLocal ADD COLUMN rate DOUBLE DEFAULT 0.0 NOT NULL")
                database.execSQL("ALTER TABLE BookLocal ADD COLUMN rateCount INTEGER DEFAULT 1 NOT NULL")

                // Recreating BookRating discards any ratings stored earlier.
                database.execSQL("DROP TABLE IF EXISTS `BookRating`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `BookRating` (`bookId` INTEGER NOT NULL, `rating` DOUBLE DEFAULT 0.0 NOT NULL, PRIMARY KEY(`bookId`))")
            }
        }
    }

val migration19: Migration
    get() {
        return object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both series tables are created only if absent. BookSeriesAuthorLocal's key is
                // authorId alone, so it holds one row per author.
                database.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesLocal` (`id` INTEGER NOT NULL," +
                        "`name` TEXT NOT NULL," +
                        "`image` TEXT NOT NULL, `timeCreated` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `BookSeriesAuthorLocal` (`authorId` INTEGER NOT NULL," +
                        "`name` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, PRIMARY KEY(`authorId`))")
            }
        }
    }
