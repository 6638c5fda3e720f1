package unnamed;

import com.weldelin.itdolan31.crystalpad.core.data.local.room.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class NotesSchemaCallback extends RoomOpenDelegate {

	public final AppDatabase_Impl database;

	public NotesSchemaCallback(AppDatabase_Impl impl) {
		super(2, "b2d2a16727f51fe30b15a20de75f899a", "a0e6db9b6acbffe2b572a8fdb06ee7d9");
		this.database = impl;
	}

	@Override
	public void onOpen(SqliteDatabase connection) {
		connection.getClass();
		InvalidationHolder tracker = this.database.getInvalidationTracker();
		TrackerConfig config = tracker.config;
		config.getClass();
		SqliteCursor stmt = connection.prepare("PRAGMA query_only");

		boolean isReadOnly;

		try {
			stmt.moveToNext();
			isReadOnly = stmt.getBooleanValue();
		} catch (Throwable cursor) {
			try {
				throw cursor;
			} finally {
				AutoCloseables.closeSuppressing(stmt, cursor);
			}
		}

		AutoCloseables.closeSuppressing(stmt, null);

		if (!isReadOnly) {
			SqlUtils.execSql(connection, "PRAGMA temp_store = MEMORY");
			SqlUtils.execSql(connection, "PRAGMA recursive_triggers = 1");
			// The log table is dropped before it is created, so every writable open starts with an
			// empty log instead of rows left by an earlier session.
			SqlUtils.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
			// With multiInstance the log is created as a TEMP table; otherwise the statement first
			// goes through Difference.replace with "TEMP".
			if (config.multiInstance) {
				String sql = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)";
				SqlUtils.execSql(connection, sql);
			} else {
				SqlUtils.execSql(
					connection, Difference.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "")
				);
			}

			// The flag is written under its own ReentrantLock, so other threads that take the same
			// lock see the update.
			PendingFlag reentrantLock = config.pendingFlag;
			ReentrantLock lock = reentrantLock.lock;
			lock.lock();
			try {
				reentrantLock.flag = true;
			} finally {
				lock.unlock();
			}
		}

		// Briefly acquires the tracker's monitor, waiting until no other thread holds it.
		Object monitor = tracker.monitor;
		synchronized (monitor) {
		}
	}

	// Drops the FTS content sync triggers, then the notes table.
	@Override
	public void dropAllTables(SqliteDatabase db) {
		db.getClass();
		// All names are collected and the cursor is closed before any DROP runs, so no statement
		// executes while the trigger query is still open.
		ListAccumulator triggerNames = Lists.newBuilder();
		SqliteCursor stmt = db.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");

		try {
			while (stmt.moveToNext()) {
				triggerNames.add(stmt.getString(0));
			}
		} catch (Throwable t) {
			try {
				throw t;
			} finally {
				AutoCloseables.closeSuppressing(stmt, t);
			}
		}

		AutoCloseables.closeSuppressing(stmt, null);
		ListIterator iterator = Lists.fromBuilder(triggerNames).listIterator(0);

		while (iterator.hasNext()) {
			String triggerName = (String) iterator.next();
			// Only triggers with this prefix are dropped; all other triggers remain.
			if (Difference.startsWith(triggerName, "room_fts_content_sync_")) {
				SqlUtils.execSql(db, "DROP TRIGGER IF EXISTS ".concat(triggerName));
			}
		}
		SqlUtils.execSql(db, "DROP TABLE IF EXISTS `notes`");
	}

	@Override
	public ValidationResult onValidateSchema(SqliteDatabase db) {
		db.getClass();
		Map map = new LinkedHashMap();
		// Columns are listed in declaration order; id is the only column with primary-key position
		// 1 and trashed_at the only nullable one.
		map.put("id", new ColumnInfo("id", "INTEGER", true, 1, null, 1));
		map.put("title", new ColumnInfo("title", "TEXT", true, 0, null, 1));
		map.put("content", new ColumnInfo("content", "TEXT", true, 0, null, 1));
		map.put("created_at", new ColumnInfo("created_at", "INTEGER", true, 0, null, 1));
		map.put("updated_at", new ColumnInfo("updated_at", "INTEGER", true, 0, null, 1));
		map.put("is_trashed", new ColumnInfo("is_trashed", "INTEGER", true, 0, null, 1));
		map.put("trashed_at", new ColumnInfo("trashed_at", "INTEGER", false, 0, null, 1));
		LinkedHashSet foreignKeySet = new LinkedHashSet();
		LinkedHashSet indexSet = new LinkedHashSet();
		TableInfo expected = new TableInfo(map, foreignKeySet, indexSet);
		SqliteCursor stmt = db.prepare("PRAGMA table_info(`notes`)");

		Map existingColumns;
		try {
			// No rows means the table does not exist, which yields an empty map that cannot equal
			// the seven expected columns.
			if (stmt.moveToNext()) {
				int nameIndex = ColumnLookup.getColumnIndex(stmt, "name");
				int typeIndex = ColumnLookup.getColumnIndex(stmt, "type");
				int notNullIndex = ColumnLookup.getColumnIndex(stmt, "notnull");
				int pkIndex = ColumnLookup.getColumnIndex(stmt, "pk");
				int valueIndex = ColumnLookup.getColumnIndex(stmt, "dflt_value");

				MapBuilder columns = new MapBuilder();
				do {
					String name = stmt.getString(nameIndex);
					String type = stmt.getString(typeIndex);
					boolean notNull = stmt.getLong(notNullIndex) != 0L;
					int primaryKeyPosition = (int)stmt.getLong(pkIndex);
					// A SQL NULL default is stored as Java null instead of being read as text.
					String defaultValue = stmt.isNull(valueIndex) ? null : stmt.getString(valueIndex);
					columns.put(name, new ColumnInfo(name, type, notNull, primaryKeyPosition, defaultValue, 2));
				} while (stmt.moveToNext());

				existingColumns = columns.build();
			} else {
				existingColumns = Maps.EMPTY;
			}
		} catch (Throwable t) {
			try {
				throw t;
			} finally {
				AutoCloseables.closeSuppressing(stmt, t);
			}
		}
		AutoCloseables.closeSuppressing(stmt, null);
		stmt = db.prepare("PRAGMA foreign_key_list(`notes`)");

		SetBuilder foreignKeys;
		try {
			int idIdx = ColumnLookup.getColumnIndex(stmt, "id");
			int seqIdx = ColumnLookup.getColumnIndex(stmt, "seq");
			int tableIdx = ColumnLookup.getColumnIndex(stmt, "table");
			int onDeleteIdx = ColumnLookup.getColumnIndex(stmt, "on_delete");
			int onUpdateIdx = ColumnLookup.getColumnIndex(stmt, "on_update");
			// readForeignKeys walks the cursor to collect every key column, so reset rewinds it
			// for the second pass below.
			Iterable foreignKeyColumns = DelayHelper.readForeignKeys(stmt);
			stmt.reset();
			foreignKeys = new SetBuilder();

			while (stmt.moveToNext()) {
				// A multi-column key returns one row per column. Only its seq 0 row creates a
				// ForeignKey, whose column lists are gathered from foreignKeyColumns by matching
				// id. For example, key 3 with rows seq 0 and seq 1 gives one ForeignKey with two
				// from and two to columns.
				if (stmt.getLong(seqIdx) == 0L) {
					int id = (int)stmt.getLong(idIdx);
					ArrayList fromColumns = new ArrayList();
					ArrayList toColumns = new ArrayList();
					ArrayList matching = new ArrayList();
					Iterator it = foreignKeyColumns.iterator();

					while (it.hasNext()) {
						Object item = it.next();
						if (((ForeignKeyColumn)item).id == id) {
							matching.add(item);
						}
					}

					it = matching.iterator();

					while (it.hasNext()) {
						ForeignKeyColumn column = (ForeignKeyColumn)it.next();
						fromColumns.add(column.fromColumn);
						toColumns.add(column.toColumn);
					}

					foreignKeys.add(new ForeignKey(stmt.getString(tableIdx), stmt.getString(onDeleteIdx), stmt.getString(onUpdateIdx), fromColumns, toColumns));
				}
			}

			foreignKeys = SqlUtils.freeze(foreignKeys);
		} catch (Throwable rx) {
			try {
				throw rx;
			} finally {
				AutoCloseables.closeSuppressing(stmt, rx);
			}
		}

		AutoCloseables.closeSuppressing(stmt, null);
		stmt = db.prepare("PRAGMA index_list(`notes`)");

		SetBuilder indices;
		readIndices:
		{
			noIndices:
			{
				try {
					int indexNameIdx = ColumnLookup.getColumnIndex(stmt, "name");
					int originIdx = ColumnLookup.getColumnIndex(stmt, "origin");
					int uniqueIdx = ColumnLookup.getColumnIndex(stmt, "unique");
					// If any of the three columns is missing, or any index cannot be read, indices
					// ends up null rather than a set.
					if (indexNameIdx == -1 || originIdx == -1 || uniqueIdx == -1) {
						break noIndices;
					}
					SetBuilder builder = new SetBuilder();

					while (stmt.moveToNext()) {
						// Only indexes with origin "c" are read; those that SQLite creates for
						// UNIQUE or PRIMARY KEY constraints are skipped.
						if ("c".equals(stmt.getString(originIdx))) {
							// The unique column holds 1 for a unique index, so any other value is
							// treated as non-unique.
							IndexInfo index = DelayHelper.readIndex(db, stmt.getString(indexNameIdx), stmt.getLong(uniqueIdx) == 1L);
							if (index == null) {
								break noIndices;
							}

							builder.add(index);
						}
					}

					indices = SqlUtils.freeze(builder);
				} catch (Throwable tx) {
					try {
						throw tx;
					} finally {
						AutoCloseables.closeSuppressing(stmt, tx);
					}
				}
				AutoCloseables.closeSuppressing(stmt, null);
				break readIndices;
			}
			AutoCloseables.closeSuppressing(stmt, null);
			indices = null;
		}

		TableInfo found = new TableInfo(existingColumns, foreignKeys, indices);
		// On a mismatch the message names the table and entity and prints both descriptions; a
		// match returns a null message with true.
		if (!expected.equals(found)) {
			String message = "notes(com.weldelin.itdolan31.crystalpad.core.data.local.room.entity.NoteEntity).\n Expected:\n"
				+ expected
				+ "\n Found:\n"
				+ found;
			return new ValidationResult(message, false);
		} else {
			return new ValidationResult(null, true);
		}
	}
}
