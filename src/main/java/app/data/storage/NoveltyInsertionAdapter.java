/*
 * Turns a NoveltyEntity into the positional parameters of one INSERT statement, which Room runs
 * once per entity when NoveltyDaoImpl.insert hands it a list. Each nullable field is bound as SQL
 * NULL when it is null. The two Boolean flags are stored as integers.
 */
package app.data.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.NoveltyEntity;

public final class NoveltyInsertionAdapter extends EntityInsertionAdapter<NoveltyEntity> {
    public NoveltyInsertionAdapter(final RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation makes the statement throw, which in
        // NoveltyDaoImpl.insert rolls back the whole batch.
        return "INSERT OR ABORT INTO `Novelty` (`id`,`displayTitle`,`displayText`,`displayElement`,`minimumAndroidVersion`,`alreadySeen`,`shouldBeColored`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final NoveltyEntity entity) {
        // Parameter numbers start at 1 and must follow the column order in createQuery; reordering
        // either one without the other puts values in the wrong columns.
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
        // Booleans map to 1 for true and 0 for false, and null becomes SQL NULL, matching how
        // getUnseen reads them back.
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
    }
}
