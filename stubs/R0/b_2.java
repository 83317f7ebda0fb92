// Stand-in for media3's DefaultDownloadIndex: keeps downloads in a table of the database provider's SQLite file.
package R0;

import A0.a_2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private static final String TABLE = "offline_downloads";
    public final A0.b_2 provider;

    public b_2(A0.b_2 provider) {
        this.provider = provider;
    }

    private SQLiteDatabase database() {
        SQLiteDatabase db = provider.getWritableDatabase();
        // Creates the table if absent on every call, with no schema versioning and no stop_reason
        // or percent_downloaded columns, both of which media3's index keeps.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id TEXT PRIMARY KEY NOT NULL, uri TEXT, mime_type TEXT,"
                + " key_set_id BLOB, custom_cache_key TEXT, data BLOB, state INTEGER, start_time_ms INTEGER,"
                + " update_time_ms INTEGER, content_length INTEGER, failure_reason INTEGER, bytes_downloaded INTEGER, stream_keys TEXT)");
        return db;
    }

    public d_2 getDownload(String id) throws a_2 {
        try (Cursor cursor = database().query(TABLE, null, "id = ?", new String[] {id}, null, null, null)) {
            return cursor.moveToFirst() ? e(cursor) : null;
        } catch (SQLException e) {
            throw new a_2(e);
        }
    }

    public R0.a_2 g() throws a_2 {
        try {
            // Lists every row, with no way to filter by state as media3's getDownloads can.
            return new R0.a_2(database().query(TABLE, null, null, null, null, null, "start_time_ms ASC"));
        } catch (SQLException e) {
            throw new a_2(e);
        }
    }

    public static d_2 e(Cursor cursor) {
        String uri = cursor.getString(cursor.getColumnIndexOrThrow("uri"));
        q_2 request = new q_2(cursor.getString(cursor.getColumnIndexOrThrow("id")), uri == null ? null : Uri.parse(uri),
                cursor.getString(cursor.getColumnIndexOrThrow("mime_type")), streamKeys(cursor.getString(cursor.getColumnIndexOrThrow("stream_keys"))),
                cursor.getBlob(cursor.getColumnIndexOrThrow("key_set_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("custom_cache_key")),
                cursor.getBlob(cursor.getColumnIndexOrThrow("data")));
        // No stop reason is read or passed, so a stored stopped download comes back without the
        // reason media3 restores.
        return new d_2(request, cursor.getInt(cursor.getColumnIndexOrThrow("state")),
                cursor.getLong(cursor.getColumnIndexOrThrow("start_time_ms")),
                cursor.getLong(cursor.getColumnIndexOrThrow("update_time_ms")),
                cursor.getLong(cursor.getColumnIndexOrThrow("content_length")),
                cursor.getInt(cursor.getColumnIndexOrThrow("failure_reason")),
                cursor.getLong(cursor.getColumnIndexOrThrow("bytes_downloaded")));
    }

    private static List<v0.StreamKey> streamKeys(String text) {
        List<v0.StreamKey> keys = new ArrayList<>();
        for (String key : text == null || text.isEmpty() ? new String[0] : text.split(",")) {
            String[] parts = key.split("\\.");
            keys.add(new v0.StreamKey(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
        }
        return keys;
    }

    public void put(d_2 download) throws a_2 {
        ContentValues values = new ContentValues();
        values.put("id", download.a.t);
        values.put("uri", download.a.u == null ? null : download.a.u.toString());
        values.put("mime_type", download.a.v);
        values.put("key_set_id", download.a.x);
        values.put("custom_cache_key", download.a.z);
        values.put("data", download.a.y);
        values.put("state", download.state);
        values.put("start_time_ms", download.createdAt);
        values.put("update_time_ms", download.updateTimeMs);
        values.put("content_length", download.totalBytes);
        values.put("failure_reason", download.failureReason);
        values.put("bytes_downloaded", download.progress.downloadedBytes);
        StringBuilder keys = new StringBuilder();
        for (Object o : download.a.w == null ? List.of() : download.a.w) {
            v0.StreamKey key = (v0.StreamKey) o;
            keys.append(keys.length() == 0 ? "" : ",").append(key.periodIndex).append('.').append(key.groupIndex).append('.').append(key.streamIndex);
        }
        values.put("stream_keys", keys.toString());
        try {
            database().replaceOrThrow(TABLE, null, values);
        } catch (SQLException e) {
            throw new a_2(e);
        }
    }

    public void remove(String id) throws a_2 {
        try {
            database().delete(TABLE, "id = ?", new String[] {id});
        } catch (SQLException e) {
            throw new a_2(e);
        }
    }
}
