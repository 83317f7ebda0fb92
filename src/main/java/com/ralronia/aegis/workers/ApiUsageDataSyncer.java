/*
 * Reads every usage_log row into a list, folds the rows into one "fns" object keyed by class name,
 * a dot and method name, wraps it with device and app fields, and posts it with postUsageLog. Only
 * when postUsageLog returns true does doWork subtract each sent count from its row and delete rows
 * that reach zero or below. The worker returns success on every path, including an empty table and
 * an IOException from the post.
 */
package com.ralronia.aegis.workers;

import app.fetch.StringHelpers;

import app.download2.OfflineDatabase;

import app.database.DatabaseHelper;

import models.UsageLogEntry;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WorkManager worker that sends the counts in usage_log as one JSON object and takes the sent
 * counts off usage_log once the server accepts them.
 */
public class ApiUsageDataSyncer extends Worker {

    private static final String TAG = "com.ralronia.aegis.workers.ApiUsageDataSyncer";

    public ApiUsageDataSyncer(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Returns true only for HTTP 200; any other code, including other 2xx codes such as 201 or
     * 204, is logged and gives false, and connection or write failures reach the caller as
     * IOException.
     */
    public static boolean postUsageLog(@NonNull JSONObject data) throws IOException {
        URL url = new URL("https://telemetry.example/api/usage/log/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        // The body is written before connect(), so getOutputStream already opens the connection
        // and the later connect() call is ignored.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
        outputStreamWriter.write(data.toString());
        outputStreamWriter.flush();
        outputStreamWriter.close();

        connection.connect();

        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) { //success, delete all
            // The body is read only to be logged; lines are joined with no separator, so a
            // two-line reply "a" and "b" logs as "ab".
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder result = new StringBuilder();
            String line ;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            Log.i(TAG, "response: " + result.toString());

            return true;
        } else {
            StringHelpers.logError("error response code = ", TAG, responseCode);
            return false;
        }
    }

    @NonNull
    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        OfflineDatabase db = OfflineDatabase.getInstance(context);
        String selection = null;
        String[] selectionArgs = null;
        String[] projection = {"method_name", "class_name", "count"};
        SQLiteDatabase sqDb = ((DatabaseHelper)db.dbHelper).getReadableDatabase();
        // No selection is passed, so every usage_log row is read and its sent count is taken off later.
        Cursor usageLogCursor = sqDb.query("usage_log", projection, selection, selectionArgs, null, null, null);

        // The list keeps each row's count exactly as read, so the later update subtracts what was
        // sent and not what the table holds by then.
        ArrayList<UsageLogEntry> logEntries = new ArrayList<>();
        try {
            while (usageLogCursor.moveToNext()) {
                int count = usageLogCursor.getInt(usageLogCursor.getColumnIndexOrThrow("count"));
                String method = usageLogCursor.getString(usageLogCursor.getColumnIndexOrThrow("method_name"));
                String className = usageLogCursor.getString(usageLogCursor.getColumnIndexOrThrow("class_name"));

                UsageLogEntry logEntry = new UsageLogEntry();
                logEntry.className = className;
                logEntry.methodName = method;
                logEntry.count = count;
                logEntries.add(logEntry);
            }
        } finally {
            if (usageLogCursor != null) usageLogCursor.close();
        }

        JSONObject data = new JSONObject();
        JSONObject fns = new JSONObject();

        for (UsageLogEntry logEntry : logEntries) {
            try {
                // Keys can collide: for two rows with the same class and method name, put keeps
                // only the count of the row read last.
                fns.put(logEntry.className + "." + logEntry.methodName, logEntry.count);
            } catch (JSONException ign) {
                Log.getStackTraceString(ign);
            }
        }

        // The empty check comes after the loop, so an empty table still builds an empty fns object
        // but returns before any device lookup or network call.
        if (logEntries.size() == 0)
            return Result.success();

        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String packageName = context.getPackageName();
        try {
            // device identification
            data.put("device_id", deviceId);
            data.put("package_name", packageName);

            // app/sdk identification
            data.put("sdk_version", "1.28.11");
            data.put("os", "android");

            // device information
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            // Any UI mode other than television, including car or watch modes, is reported as
            // "mobile".
            boolean isTv = (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
            String deviceType = isTv ? "television" : "mobile";
            data.put("device_type", deviceType);
            data.put("api_level", Build.VERSION.SDK_INT);

            // usage data
            data.put("fns", fns);
        } catch (JSONException ign) {
            Log.d(TAG, Log.getStackTraceString(ign));
        }

        try {
            // The sent counts are taken off and rows left at 0 are deleted; what was counted after
            // the read stays for the next run.
            if (postUsageLog(data)) {
                SQLiteDatabase delDb = ((DatabaseHelper)db.dbHelper).getReadableDatabase();
                for (UsageLogEntry logEntry : logEntries) {
                    // Example: a row read with count 5 that has grown to 7 by now is left at 2,
                    // while one still at 5 drops to 0 and is removed by the delete below.
                    delDb.execSQL("update usage_log set count = count - ? where class_name = ? and method_name = ?",
                            new Object[]{logEntry.count, logEntry.className, logEntry.methodName});
                }
                delDb.execSQL("delete from usage_log where count <= 0");
            }
            return Result.success();
        } catch (IOException e) {
            Log.getStackTraceString(e);
            return Result.success();
        }
    }
}
