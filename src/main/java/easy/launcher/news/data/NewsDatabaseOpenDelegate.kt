/*
 * Builds, checks and opens news.db at version 2 for Room. createAllTables lays out both tables and
 * stores the identity hash in room_master_table, and Room compares that hash on later opens.
 * onValidateSchema checks the tables on disk against the column lists held here, so the CREATE
 * strings, these lists and the DAO's SQL must all describe the same columns. onOpen starts the
 * database's invalidation tracker, which the DAO's Flows need in order to see changes.
 */
package easy.launcher.news.data

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Creates, validates and opens the news.db schema (version 2), in the generated style of Room 2.7.
 */
class NewsDatabaseOpenDelegate(private val database: NewsDatabase_Impl) :
    RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {

  companion object {
    const val IDENTITY_HASH = "8d2b6c4e1a9f7d3c5b0e2a4c6e8f1b3d"
    const val CREATE_ARTICLES = "CREATE TABLE IF NOT EXISTS `news_articles` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `page_url` TEXT NOT NULL, `image_url` TEXT, `publisher` TEXT, `publisher_url` TEXT, `publish_date` INTEGER NOT NULL, `category_id` INTEGER, `category_label` TEXT, `source_id` INTEGER, `source_name` TEXT, `source_url` TEXT, `source_icon_url` TEXT, `source_region` TEXT, `followed` INTEGER NOT NULL, `read` INTEGER NOT NULL, `seen` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    const val CREATE_BLOCKED_SOURCES = "CREATE TABLE IF NOT EXISTS `blocked_sources` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT, `icon_url` TEXT, `region` TEXT, PRIMARY KEY(`id`))"

    /**
     * Each entry holds a name, a declared type and a primary-key position: 1 for id and 0 for
     * every column outside the key.
     */
    private val ARTICLE_COLUMNS = listOf(
        Triple("id", "INTEGER", 1), Triple("title", "TEXT", 0), Triple("summary", "TEXT", 0), Triple("page_url", "TEXT", 0),
        Triple("image_url", "TEXT", 0), Triple("publisher", "TEXT", 0), Triple("publisher_url", "TEXT", 0),
        Triple("publish_date", "INTEGER", 0), Triple("category_id", "INTEGER", 0), Triple("category_label", "TEXT", 0),
        Triple("source_id", "INTEGER", 0), Triple("source_name", "TEXT", 0), Triple("source_url", "TEXT", 0),
        Triple("source_icon_url", "TEXT", 0), Triple("source_region", "TEXT", 0), Triple("followed", "INTEGER", 0),
        Triple("read", "INTEGER", 0), Triple("seen", "INTEGER", 0),
    )
    /**
     * These columns are expected to be NOT NULL, and every other listed column is expected to
     * allow NULL.
     */
    private val ARTICLE_NOT_NULL = setOf("id", "title", "page_url", "publish_date", "followed", "read", "seen")
    private val SOURCE_COLUMNS = listOf(
        Triple("id", "INTEGER", 1), Triple("name", "TEXT", 0), Triple("url", "TEXT", 0), Triple("icon_url", "TEXT", 0),
        Triple("region", "TEXT", 0),
    )
    private val SOURCE_NOT_NULL = setOf("id", "name")
  }

  public override fun createAllTables(connection: SQLiteConnection) {
    connection.execSQL(CREATE_ARTICLES)
    connection.execSQL(CREATE_BLOCKED_SOURCES)
    // The hash written here must match the one passed to RoomOpenDelegate, or Room treats the
    // stored schema as different on the next open.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
  }

  public override fun dropAllTables(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE IF EXISTS `news_articles`")
    connection.execSQL("DROP TABLE IF EXISTS `blocked_sources`")
  }

  public override fun onCreate(connection: SQLiteConnection) {
  }

  public override fun onOpen(connection: SQLiteConnection) {
    database.initInvalidationTracker(connection)
  }

  public override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  public override fun onPostMigrate(connection: SQLiteConnection) {
  }

  public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Checks the tables one at a time and stops at the first mismatch, so the failure message
    // names only that table.
    for ((table, columns, notNull) in listOf(
        Triple("news_articles", ARTICLE_COLUMNS, ARTICLE_NOT_NULL),
        Triple("blocked_sources", SOURCE_COLUMNS, SOURCE_NOT_NULL),
    )) {
      val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
      for ((name, type, primaryKey) in columns) {
        // If a column on disk differs from this entry in type, nullability or key position, the
        // comparison below fails.
        _columns.put(name, TableInfo.Column(name, type, name in notNull, primaryKey, null, TableInfo.CREATED_FROM_ENTITY))
      }
      val _info = TableInfo(table, _columns, mutableSetOf(), mutableSetOf())
      // Reads the live table's columns, indices and foreign keys. The expected info has no indices
      // or foreign keys, so an index or foreign key on disk also counts as a mismatch.
      val _existing: TableInfo = TableInfo.read(connection, table)
      if (!_info.equals(_existing)) {
        return RoomOpenDelegate.ValidationResult(false, "$table.\n Expected:\n$_info\n Found:\n$_existing")
      }
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
