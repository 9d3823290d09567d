/*
 * Implements NoveltyDao by hand against Room. It writes batches of NoveltyEntity through the
 * insertion and update adapters and reads rows back with raw cursor queries. Both writes share one
 * pattern: a guard check, then a transaction that is marked successful only after the adapter
 * returns, so a thrown exception rolls back the whole batch. Reads map each column to an entity
 * field, turning SQL NULL into Java null and 0 or 1 integers into Boolean.
 */
package app.data.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.entity.NoveltyEntity;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class NoveltyDaoImpl implements NoveltyDao {
    /**
     * The single database that both adapters are bound to, so writes and reads all go through the
     * same connection pool.
     */
    public final RoomDatabase __db;

    public final NoveltyInsertionAdapter insertAdapter;

    public final NoveltyUpdateAdapter updateAdapter;

    public NoveltyDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.insertAdapter = new NoveltyInsertionAdapter(database);
        this.updateAdapter = new NoveltyUpdateAdapter(database);
    }

    @Override
    public final void update(final ArrayList<NoveltyEntity> noveltyEntities) {
        // This is Room's guard against running a blocking DAO call inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(noveltyEntities);
            // If handleMultiple throws, this line is skipped and endTransaction rolls back every
            // row in the list, including rows that were already updated.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insert(final ArrayList<NoveltyEntity> noveltyEntities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If the insert statement aborts on any entity, the exception skips
            // setTransactionSuccessful and no row of the batch is kept.
            this.insertAdapter.insert(noveltyEntities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList<NoveltyEntity> getUnseen() {
        // Under SQL three-valued logic, NOT NULL is NULL, so rows whose alreadySeen is NULL are
        // left out, not treated as unseen; only rows stored as 0 come back.
        final String _sql = "SELECT * FROM novelty WHERE NOT alreadySeen";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // The false argument means the cursor is not copied into memory first; it is read directly
        // and must be closed in the finally block.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // The columns are looked up by name, so a schema missing any of them makes this throw
            // before a row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDisplayTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "displayTitle");
            final int _cursorIndexOfDisplayText = CursorUtil.getColumnIndexOrThrow(_cursor, "displayText");
            final int _cursorIndexOfDisplayElement = CursorUtil.getColumnIndexOrThrow(_cursor, "displayElement");
            final int _cursorIndexOfMinimumAndroidVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumAndroidVersion");
            final int _cursorIndexOfAlreadySeen = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadySeen");
            final int _cursorIndexOfShouldBeColored = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldBeColored");
            // The list is sized from the row count, and the loop adds one entity per row in cursor
            // order.
            final ArrayList<NoveltyEntity> _result = new ArrayList<NoveltyEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NoveltyEntity _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpDisplayTitle;
                if (_cursor.isNull(_cursorIndexOfDisplayTitle)) {
                    _tmpDisplayTitle = null;
                } else {
                    _tmpDisplayTitle = _cursor.getString(_cursorIndexOfDisplayTitle);
                }
                final String _tmpDisplayText;
                if (_cursor.isNull(_cursorIndexOfDisplayText)) {
                    _tmpDisplayText = null;
                } else {
                    _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
                }
                final byte[] _tmpDisplayElement;
                if (_cursor.isNull(_cursorIndexOfDisplayElement)) {
                    _tmpDisplayElement = null;
                } else {
                    _tmpDisplayElement = _cursor.getBlob(_cursorIndexOfDisplayElement);
                }
                final String _tmpMinimumAndroidVersion;
                if (_cursor.isNull(_cursorIndexOfMinimumAndroidVersion)) {
                    _tmpMinimumAndroidVersion = null;
                } else {
                    _tmpMinimumAndroidVersion = _cursor.getString(_cursorIndexOfMinimumAndroidVersion);
                }
                final Boolean _tmpAlreadySeen;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfAlreadySeen)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfAlreadySeen);
                }
                if (_tmp == null) {
                    _tmpAlreadySeen = null;
                } else {
                    // Any non-zero integer means true: a stored 2 gives true, 0 gives false, and
                    // NULL gives null, as set above.
                    _tmpAlreadySeen = _tmp != 0;
                }
                final Boolean _tmpShouldBeColored;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfShouldBeColored)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfShouldBeColored);
                }
                if (_tmp_1 == null) {
                    _tmpShouldBeColored = null;
                } else {
                    _tmpShouldBeColored = _tmp_1 != 0;
                }
                _item = new NoveltyEntity(_tmpId,_tmpDisplayTitle,_tmpDisplayText,_tmpDisplayElement,_tmpMinimumAndroidVersion,_tmpAlreadySeen,_tmpShouldBeColored);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping throws, so the
            // pooled query object is returned either way.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ArrayList<String> getIds() {
        // Returns every id, seen or not, so callers can check which novelties already exist before
        // inserting.
        final String _sql = "SELECT id FROM novelty";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final ArrayList<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only column selected; a NULL id is added as null, not skipped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
