/*
 * Tests the two workers that upload stored logs. The crash syncer posts every crash_log row as one
 * JSON array. The usage syncer posts counts keyed by class and method. Each one empties only its
 * own table after its post. Before each test the database instance is reset, and two crash rows
 * and one usage row are stored. Without a running server, both tables keep their rows.
 */
package com.ralronia.aegis.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.database.DatabaseHelper;
import app.download2.BackgroundTask;
import app.download2.OfflineDatabase;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LogSyncersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Context context;
    private OfflineDatabase db;

    @Before
    public void storeRows() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a database for this test's
        // application instead of reusing one from an earlier test.
        OfflineDatabase.instance = null;
        db = OfflineDatabase.getInstance(context);
        // Each BackgroundTask run stores one crash row. The first is marked handled and has a JSON
        // string; the second is unhandled and has null.
        new BackgroundTask(0, db, new IllegalStateException("first"), "{\"step\":1}", true).run();
        new BackgroundTask(0, db, new IllegalArgumentException("second"), null, false).run();
        ContentValues usage = new ContentValues();
        usage.put("class_name", "CalvaRixView");
        usage.put("method_name", "load");
        usage.put("count", 3);
        // One usage row: load on CalvaRixView, counted 3. The usage post must report it under the
        // key CalvaRixView.load.
        db.insert("usage_log", usage);
    }

    private void run(Class<? extends ListenableWorker> worker) throws Exception {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), new Data(Collections.emptyMap()), Runnable::run);
        // Builds the worker through its (Context, WorkerParameters) constructor. get() blocks
        // until startWork's future completes, so the asserts that follow see the finished work.
        worker.getConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters).startWork().get();
    }

    /**
     * Counts the rows of one table through the same SQLite handle the workers use.
     */
    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(((DatabaseHelper) db.dbHelper).getReadableDatabase(), table);
    }

    @Test
    public void crashLogSyncerPostsEveryRowThenClearsTheTable() throws Exception {
        StubServer server = StubServer.start(folder.getRoot());
        try {
            run(CrashLogSyncer.class);
            List<StubServer.Received> received = server.received();
            // Both crash rows travel in a single request, not one request per row.
            assertEquals(1, received.size());
            assertEquals("/api/crash/log", received.get(0).path());
            JSONArray entries = new JSONArray(received.get(0).body());
            // Entries follow insert order: the handled crash first, then the unhandled one.
            assertEquals(2, entries.length());
            assertTrue(entries.getJSONObject(0).getString("stack_trace").contains("first"));
            assertTrue(entries.getJSONObject(0).getBoolean("is_handled"));
            assertTrue(entries.getJSONObject(1).getString("stack_trace").contains("second"));
            assertEquals(false, entries.getJSONObject(1).getBoolean("is_handled"));
        } finally {
            server.stop();
        }
        // Checked after the server stops: crash_log is empty while the usage row is untouched.
        assertEquals(0, rows("crash_log"));
        assertEquals(1, rows("usage_log"));
    }

    @Test
    public void usageSyncerPostsTheCountsThenClearsTheTable() throws Exception {
        StubServer server = StubServer.start(folder.getRoot());
        try {
            run(ApiUsageDataSyncer.class);
            List<StubServer.Received> received = server.received();
            assertEquals(1, received.size());
            assertEquals("/api/usage/log/", received.get(0).path());
            assertEquals(3, new JSONObject(received.get(0).body()).getJSONObject("fns").getInt("CalvaRixView.load"));
        } finally {
            server.stop();
        }
        assertEquals(0, rows("usage_log"));
        // The usage post leaves both crash rows in place, mirroring the crash test above.
        assertEquals(2, rows("crash_log"));
    }

    @Test
    public void rowsStayWhenTheServerIsDown() throws Exception {
        // No server is started, so both posts fail, and neither syncer may delete its rows.
        run(CrashLogSyncer.class);
        run(ApiUsageDataSyncer.class);
        assertEquals(2, rows("crash_log"));
        assertEquals(1, rows("usage_log"));
    }
}
