/*
 * The concrete notes database has one tracked table, "notes", with no auto-migrations and no type
 * converters. It builds one DAO lazily per database instance.
 */
package com.ralvolia.feature.notes.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import easy.launcher.NoteDao
import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier")
class NoteDatabase_Impl : NoteDatabase() {
  private val _noteDao: Lazy<NoteDao> = lazy { NoteDao(this) }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
      mutableListOf()

  /**
   * Room's invalidation tracker watches the "notes" table, so queries observed through it are
   * re-run after writes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), "notes")

  public override fun createOpenDelegate(): RoomOpenDelegate = NoteOpenDelegate(this)

  public override fun clearAllTables() {
    // The false flag clears without foreign-key handling, since the schema declares no foreign
    // keys.
    super.performClear(false, "notes")
  }

  /**
   * Called from NoteOpenDelegate.onOpen with the opened connection.
   */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // NoteDao is listed with no required converters.
    _typeConvertersMap.put(NoteDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun noteDao(): NoteDao = _noteDao.value
}
