// Stand-in for AndroidX's FrameworkSQLiteOpenHelper (androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper): hands on to
// android.database.sqlite.SQLiteOpenHelper, with the file in the no-backup folder when asked.
package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.player.ErrorRegistry;

import db.OpenHelper;

import java.io.File;

public final class FrameworkOpenHelper implements OpenHelper {
    private final SQLiteOpenHelper delegate;

    public FrameworkOpenHelper(Context context, String name, ErrorRegistry callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        String path = useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name;
        // Unlike the AndroidX helper, which forwards create and upgrade to its callback, this one
        // ignores callback and allowDataLossOnRecovery and fixes version 1.
        delegate = new SQLiteOpenHelper(context, path, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return delegate.getWritableDatabase();
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return delegate.getReadableDatabase();
    }
}
