/*
 * Wires news.db into Room: the open delegate, an invalidation tracker over both tables, clearing,
 * and a single DAO per database instance.
 */
package easy.launcher.news.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import easy.launcher.NewsDao
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier")
class NewsDatabase_Impl : NewsDatabase() {
  /**
   * The DAO is built on the first newsDao() call and then shared by every later call on this
   * database.
   */
  private val daoLazy: Lazy<NewsDao> = lazy { NewsDao_Impl(this) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
      mutableListOf()

  /**
   * Both tables are listed so that the DAO's Flows re-query when either one changes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "news_articles", "blocked_sources")

  public override fun createOpenDelegate(): RoomOpenDelegate = NewsDatabaseOpenDelegate(this)

  public override fun clearAllTables() {
    // Deletes every row of both tables while leaving the tables themselves in place.
    super.performClear(false, "news_articles", "blocked_sources")
  }

  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> =
      mutableMapOf(NewsDao::class to emptyList())

  public override fun newsDao(): NewsDao = daoLazy.value
}
