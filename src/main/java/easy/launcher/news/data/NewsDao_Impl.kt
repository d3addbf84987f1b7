/*
 * Maps news articles and blocked sources between Kotlin objects and the two news.db tables. Writes
 * go through performSuspending on a write connection inside a transaction. Reads come back as
 * Flows from createFlow, which re-run their query when the named table changes. An article row
 * flattens its category and source into prefixed columns, so the binding below and readArticles
 * must agree on what each column means; a null category or source is stored as NULL ids and reads
 * back as null. Each statement prepared here is closed in a finally block, whether stepping
 * succeeds or throws.
 */
package easy.launcher.news.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import easy.launcher.NewsArticle2
import easy.launcher.NewsCategoryEntity
import easy.launcher.NewsDao
import easy.launcher.NewsRegion
import easy.launcher.NewsSource
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of NewsDao, in the generated style of Room 2.7. An article's category and
 * source are stored in its own row.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
class NewsDao_Impl(@JvmField val database: RoomDatabase) : NewsDao {
  /**
   * Binds an article to all 18 placeholders in column order. INSERT OR REPLACE swaps out any row
   * with the same id, so writing an article again stores its latest flags instead of failing.
   */
  private val articleInsertAdapter = object : EntityInsertAdapter<NewsArticle2>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `news_articles` (`id`,`title`,`summary`,`page_url`,`image_url`,`publisher`,`publisher_url`,`publish_date`,`category_id`,`category_label`,`source_id`,`source_name`,`source_url`,`source_icon_url`,`source_region`,`followed`,`read`,`seen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NewsArticle2) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.title)
      bindNullable(statement, 3, entity.summary)
      statement.bindText(4, entity.pageUrl)
      bindNullable(statement, 5, entity.imageUrl)
      bindNullable(statement, 6, entity.publisher)
      bindNullable(statement, 7, entity.publisherUrl)
      statement.bindLong(8, entity.publishDate)
      // A missing category stores NULL in both category_id and category_label. readArticles tests
      // only category_id, so this NULL is what makes the category read back as null.
      entity.category?.let { statement.bindLong(9, it.id.toLong()) } ?: statement.bindNull(9)
      bindNullable(statement, 10, entity.category?.label)
      entity.source?.let { statement.bindLong(11, it.id.toLong()) } ?: statement.bindNull(11)
      bindNullable(statement, 12, entity.source?.name)
      bindNullable(statement, 13, entity.source?.url)
      bindNullable(statement, 14, entity.source?.iconUrl)
      bindNullable(statement, 15, entity.source?.regionInfo?.code)
      // SQLite has no boolean type, so flags are stored as 1 or 0 and read back as true for any
      // non-zero value.
      statement.bindLong(16, if (entity.followed) 1L else 0L)
      statement.bindLong(17, if (entity.read) 1L else 0L)
      statement.bindLong(18, if (entity.seen) 1L else 0L)
    }
  }

  /**
   * Stores a blocked source by its id, so blocking the same source twice replaces its row instead
   * of adding a second one.
   */
  private val sourceInsertAdapter = object : EntityInsertAdapter<NewsSource>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `blocked_sources` (`id`,`name`,`url`,`icon_url`,`region`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NewsSource) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      bindNullable(statement, 3, entity.url)
      bindNullable(statement, 4, entity.iconUrl)
      bindNullable(statement, 5, entity.regionInfo?.code)
    }
  }

  /**
   * Emits the followed articles newest first, and emits again after every change to news_articles.
   */
  public override fun followedArticles(): Flow<List<NewsArticle2>> =
      createFlow(database, false, arrayOf("news_articles")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM news_articles WHERE followed = 1 ORDER BY publish_date DESC")
    try {
      readArticles(_stmt)
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun insert(article: NewsArticle2): Unit = performSuspending(database, false, true) { _connection ->
    articleInsertAdapter.insert(_connection, article)
  }

  /**
   * Removes only rows with all three flags clear, so a row with followed 0 but read 1 stays.
   */
  public override suspend fun deleteUnmarked(): Unit = performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM news_articles WHERE followed = 0 AND read = 0 AND seen = 0")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun blockedSources(): Flow<List<NewsSource>> =
      createFlow(database, false, arrayOf("blocked_sources")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM blocked_sources ORDER BY name")
    try {
      val _id = getColumnIndexOrThrow(_stmt, "id")
      val _name = getColumnIndexOrThrow(_stmt, "name")
      val _url = getColumnIndexOrThrow(_stmt, "url")
      val _iconUrl = getColumnIndexOrThrow(_stmt, "icon_url")
      val _region = getColumnIndexOrThrow(_stmt, "region")
      val _result: MutableList<NewsSource> = mutableListOf()
      // Each step moves to the next row. A NULL region column gives a source with no region rather
      // than a NewsRegion built from empty text.
      while (_stmt.step()) {
        _result.add(NewsSource(_stmt.getLong(_id).toInt(), _stmt.getText(_name), textOrNull(_stmt, _url),
            textOrNull(_stmt, _iconUrl), textOrNull(_stmt, _region)?.let { NewsRegion(it) }))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun blockSource(source: NewsSource): Unit = performSuspending(database, false, true) { _connection ->
    sourceInsertAdapter.insert(_connection, source)
  }

  /**
   * Deletes by id only, so an id with no row deletes nothing and raises no error.
   */
  public override suspend fun unblockSource(sourceId: Int): Unit = performSuspending(database, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM blocked_sources WHERE id = ?")
    try {
      _stmt.bindLong(1, sourceId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun readArticles(_stmt: SQLiteStatement): List<NewsArticle2> {
    // Resolves each name to its index once and throws if a column is absent. The list keeps the
    // names' order, so columns[8] is category_id and columns[15] is followed.
    val columns = listOf("id", "title", "summary", "page_url", "image_url", "publisher", "publisher_url", "publish_date",
        "category_id", "category_label", "source_id", "source_name", "source_url", "source_icon_url", "source_region",
        "followed", "read", "seen").map { getColumnIndexOrThrow(_stmt, it) }
    val _result: MutableList<NewsArticle2> = mutableListOf()
    while (_stmt.step()) {
      val category = if (_stmt.isNull(columns[8])) null
          else NewsCategoryEntity(_stmt.getLong(columns[8]).toInt(), textOrNull(_stmt, columns[9]).orEmpty())
      // The source is built only when source_id is set, and its name falls back to empty text, as
      // the category label does.
      val source = if (_stmt.isNull(columns[10])) null
          else NewsSource(_stmt.getLong(columns[10]).toInt(), textOrNull(_stmt, columns[11]).orEmpty(),
              textOrNull(_stmt, columns[12]), textOrNull(_stmt, columns[13]), textOrNull(_stmt, columns[14])?.let { NewsRegion(it) })
      _result.add(NewsArticle2(_stmt.getLong(columns[0]).toInt(), _stmt.getText(columns[1]), textOrNull(_stmt, columns[2]),
          _stmt.getText(columns[3]), textOrNull(_stmt, columns[4]), textOrNull(_stmt, columns[5]), textOrNull(_stmt, columns[6]),
          _stmt.getLong(columns[7]), category, source, _stmt.getLong(columns[15]) != 0L, _stmt.getLong(columns[16]) != 0L,
          _stmt.getLong(columns[17]) != 0L))
    }
    return _result
  }

  private fun textOrNull(statement: SQLiteStatement, index: Int): String? =
      if (statement.isNull(index)) null else statement.getText(index)

  private fun bindNullable(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
  }
}
