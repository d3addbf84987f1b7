/*
 * Runs a Room query on the work database and, as a Callable, returns the first column of the first
 * row as a Boolean. The query object is kept on the instance and released in finalize.
 */
package easy.launcher;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.concurrent.Callable;

public final class RoomBooleanQuery implements Callable {
    public final WorkDao database;
    public final androidx.room.RoomSQLiteQuery query;

    public RoomBooleanQuery(WorkDao database, androidx.room.RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        WorkDatabase_Impl db = this.database.db;
        RoomSQLiteQuery query = this.query;
        // The cursor is closed in the finally block even when reading throws.
        Cursor cursor = DBUtil.query(db, query, false);
        try {
            // Any non-zero value gives true, so a row holding 2 yields true; an empty result gives
            // false.
            if (cursor.moveToFirst()) {
                int localInt = cursor.getInt(0);
                boolean z = false;
                if (localInt != 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            return Boolean.FALSE;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
