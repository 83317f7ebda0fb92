/*
 * Reads every crash_log row, remembers the largest rowid seen, and turns each row into a JSON
 * object that adds device, build, installer, session and toolkit fields to the stored stack trace,
 * crash time and crash data. All objects go out in one array through postCrashLog, and if it
 * returns true, rows up to that largest rowid are deleted. Entries whose JSON building throws are
 * left out of the array. An empty array, a false result and an IOException all end in success
 * without deleting anything.
 */
package com.ralronia.aegis.workers;

import app.fetch.StringHelpers;

import app.download2.OfflineDatabase;

import app.database.DatabaseHelper;

import models.CrashLogEntry;

import toolkit.Formatter;

import telemetry.DeviceInfo;

import telemetry.SessionId;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WorkManager worker that sends all crash_log rows as a JSON array of objects and deletes the rows
 * it read once the server accepts them.
 */
public class CrashLogSyncer extends Worker {

    private static final String TAG = "com.ralronia.aegis.workers.CrashLogSyncer";

    public CrashLogSyncer(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Sends the array as UTF-8 JSON and returns true only on HTTP 200; other status codes are
     * logged and return false, and connection or write errors propagate as IOException.
     */
    public static boolean postCrashLog(@NonNull JSONArray data) throws IOException {
        URL url = new URL("https://telemetry.example/api/crash/log");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
        outputStreamWriter.write(data.toString());
        outputStreamWriter.flush();
        outputStreamWriter.close();

        connection.connect();

        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) { //success, delete all
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder result = new StringBuilder();
            String line ;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            // The response body is read only so it can be logged; nothing in it changes the
            // result.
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
        // rowid is aliased to row_id so it can be read by name with getColumnIndexOrThrow and used
        // as the delete bound.
        String[] projection = {"stacktrace", "timestamp", "crash_data", "is_handled", "sdk_version", "rowid AS row_id"};
        String sortOrder = null;
        String groupBy = null;
        String having = null;
        SQLiteDatabase sqDb = ((DatabaseHelper)db.dbHelper).getReadableDatabase();
        Cursor crashLogCursor = sqDb.query("crash_log", projection, selection, selectionArgs, groupBy, having, sortOrder);

        ArrayList<CrashLogEntry> logEntries = new ArrayList<>();
        // Starts at -1, below any real rowid; with no rows the early return on an empty array
        // means it is never used. Example: rows read with rowids 3, 7 and 9, in any order, leave
        // it at 9.
        long maxRowId = -1;
        try {
            while (crashLogCursor.moveToNext()) {
                maxRowId = Math.max(maxRowId, crashLogCursor.getLong(crashLogCursor.getColumnIndexOrThrow("row_id")));
                String stacktrace = crashLogCursor.getString(crashLogCursor.getColumnIndexOrThrow("stacktrace"));
                String timestamp = crashLogCursor.getString(crashLogCursor.getColumnIndexOrThrow("timestamp"));
                String crashData = crashLogCursor.getString(crashLogCursor.getColumnIndexOrThrow("crash_data"));
                int isHandled = crashLogCursor.getInt(crashLogCursor.getColumnIndexOrThrow("is_handled"));
                String sdkVersion = crashLogCursor.getString(crashLogCursor.getColumnIndexOrThrow("sdk_version"));

                CrashLogEntry logEntry = new CrashLogEntry();
                logEntry.stacktrace = stacktrace;
                logEntry.timestamp = timestamp;
                logEntry.crashData = crashData;
                // Only a stored 1 counts as handled; 0, 2 or any other value gives false.
                logEntry.isHandled = isHandled == 1;
                logEntry.sdkVersion = sdkVersion;

                logEntries.add(logEntry);
            }
        } finally {
            if (crashLogCursor != null) crashLogCursor.close();
        }

        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String packageName = context.getPackageName();
        JSONArray crashEntries = new JSONArray();
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US); // Quoted "Z" to indicate UTC, no timezone offset
        df.setTimeZone(tz);
        // Formatted once, so every entry in this upload shares the same upload_time, in UTC with
        // seconds precision and a literal Z.
        String uploadTime = df.format(new Date());

        // Stays null if building the toolkit object throws, and then the toolkit key is left out
        // of every entry; otherwise the same object is attached to each entry.
        JSONObject toolKitData = null;
        try {
            toolKitData = Formatter.getToolkit();
        } catch (JSONException jsone) {
            Log.e(TAG, Log.getStackTraceString(jsone));
        }

        for (CrashLogEntry logEntry : logEntries) {
            JSONObject crashData = new JSONObject();

            try {
                crashData.put("device_id", deviceId);
                crashData.put("package_name", packageName);
                crashData.put("sdk_version", logEntry.sdkVersion);
                crashData.put("dev", DeviceInfo.device);
                crashData.put("man", DeviceInfo.manufacturer);
                crashData.put("model", DeviceInfo.model);
                crashData.put("brand", DeviceInfo.brand);
                crashData.put("prod", DeviceInfo.product);
                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                boolean isTv = (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
                String deviceType = "";
                if (isTv) {
                    deviceType = "television";
                } else {
                    deviceType = "mobile";
                }
                crashData.put("type", deviceType);
                String primaryAbi = null;
                try {
                    // Only devices above Lollipop read SUPPORTED_ABIS, so API level 21 itself
                    // still takes the CPU_ABI branch.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                        primaryAbi = Build.SUPPORTED_ABIS[0];
                    else
                        primaryAbi = Build.CPU_ABI;
                } catch (Exception e) {
                }
                // Any failure leaves null, which is sent as the text NULLSTR; longer names are cut
                // to 20 characters, so "arm64-v8a" passes unchanged and a 25-character name keeps
                // its first 20.
                primaryAbi = primaryAbi == null ? "NULLSTR" : primaryAbi.substring(0, Math.min(primaryAbi.length(), 20));
                crashData.put("primary_abi", primaryAbi);
                String secondaryAbi = null;
                try {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        // On a device that lists a single ABI this index throws, the empty catch
                        // keeps null, and secondary_abi becomes NULLSTR.
                        secondaryAbi = Build.SUPPORTED_ABIS[1];
                    } else {
                        secondaryAbi = Build.CPU_ABI2;
                    }
                } catch (Exception e) {
                }
                secondaryAbi = secondaryAbi == null ? "NULLSTR" : secondaryAbi.substring(0, Math.min(secondaryAbi.length(), 20));
                crashData.put("secondary_abi", secondaryAbi);
                // Defaults to true, so if no BuildConfig class with a DEBUG field exists under the
                // app's package name, the entry reports a debug build.
                boolean isDebug = true;
                try {
                    isDebug = Class.forName(context.getPackageName() + ".BuildConfig").getField("DEBUG").getBoolean(null);
                } catch (Exception ignore) {
                }
                crashData.put("is_debug", isDebug);
                // is_signed is true exactly when the app's debuggable flag is clear, independent
                // of the BuildConfig value above.
                crashData.put("is_signed", (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0);
                // Stays NA if the installer lookup or the sanitizing throws.
                String vendor = "NA";
                try {
                    vendor = DeviceInfo.sanitize(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
                } catch (Exception ignore) {
                }
                crashData.put("vendor", vendor);
                crashData.put("api_level", Build.VERSION.SDK_INT);
                crashData.put("stack_trace", logEntry.stacktrace);
                crashData.put("crash_time", logEntry.timestamp);
                crashData.put("crash_data", logEntry.crashData);
                crashData.put("upload_time", uploadTime);
                crashData.put("is_handled", logEntry.isHandled);
                crashData.put("sdkSessionId", SessionId.getInstance().id);
                if (toolKitData != null)
                    crashData.put("toolkit", toolKitData);
                crashEntries.put(crashData);
            } catch (JSONException jsone) {
                // An entry that fails here is skipped, but its row is still at or below maxRowId
                // and is deleted with the rest after a successful post.
                Log.e(TAG, jsone.getLocalizedMessage());
            }
        }

        if (crashEntries.length() == 0)
            return Result.success();

        try {
            // Only rows read by the query are deleted; rows added afterwards are kept.
            if (postCrashLog(crashEntries)) {
                ((DatabaseHelper)db.dbHelper).getReadableDatabase().execSQL("delete from crash_log where rowid <= ?", new Object[]{maxRowId});
            }
            return Result.success();
        } catch (IOException e) {
            // Returning success means WorkManager does not retry this run; the unsent rows remain
            // in crash_log.
            Log.e(TAG, e.getLocalizedMessage());
            return Result.success();
        }
    }
}
