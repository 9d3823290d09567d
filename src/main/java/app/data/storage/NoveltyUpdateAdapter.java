/*
 * Binds a NoveltyEntity to an UPDATE that rewrites every column of the row found by the entity's
 * id. NoveltyDaoImpl.update runs it for each entity in a list inside one transaction. It shares
 * the binding layout of the insertion adapter, plus an eighth parameter for the row key.
 */
package app.data.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.NoveltyEntity;

public final class NoveltyUpdateAdapter extends EntityDeletionOrUpdateAdapter<NoveltyEntity> {
    public NoveltyUpdateAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // The id appears both in SET and in WHERE, and both get the same value, so the key itself
        // never changes through this statement. OR ABORT makes a constraint failure throw.
        return "UPDATE OR ABORT `Novelty` SET `id` = ?,`displayTitle` = ?,`displayText` = ?,`displayElement` = ?,`minimumAndroidVersion` = ?,`alreadySeen` = ?,`shouldBeColored` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final NoveltyEntity entity) {
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }
        if (entity.displayTitle == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.displayTitle);
        }
        if (entity.displayText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.displayText);
        }
        if (entity.displayElement == null) {
            statement.bindNull(4);
        } else {
            statement.bindBlob(4, entity.displayElement);
        }
        if (entity.minimumAndroidVersion == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.minimumAndroidVersion);
        }
        // As with insert, true is stored as 1, false as 0, and null as NULL.
        final Integer _tmp;
        if (entity.alreadySeen == null) {
            _tmp = null;
        } else {
            _tmp = entity.alreadySeen ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (entity.shouldBeColored == null) {
            _tmp_1 = null;
        } else {
            _tmp_1 = entity.shouldBeColored ? 1 : 0;
        }
        if (_tmp_1 == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, _tmp_1);
        }
        // WHERE `id` = ?
        if (entity.id == null) {
            // With a null id the WHERE clause compares to NULL, which is never true, so no row is
            // updated and no error is raised.
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.id);
        }
    }
}
