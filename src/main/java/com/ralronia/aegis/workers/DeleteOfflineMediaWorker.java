/*
 * Looks up mediaId in deletion_entry and, only if the first matching row has canDelete equal to 1,
 * posts a TaskRunnable for that id on the DrmManager's work handler and then deletes the
 * deletion_entry rows for it. A missing row or any other canDelete value returns failure and
 * leaves the table as it is.
 */
package com.ralronia.aegis.workers;

import app.download2.OfflineDatabase;

import app.database.DatabaseHelper;

import app.media.control.TaskRunnable;

import app.download3.DrmManager;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class DeleteOfflineMediaWorker extends Worker {
    /**
     * The one id used both as the deletion_entry selection argument and as the single element
     * handed to the task.
     */
    public final String mediaId;
    public DeleteOfflineMediaWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        Data data = workerParams.b;
        this.mediaId = data.b("media_id");
    }

    @NonNull
    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        OfflineDatabase db = OfflineDatabase.getInstance(context);
        DrmManager drmManager = DrmManager.getInstance(context);
        String selection = "mediaId = ?";
        String[] selectionArgs = {mediaId};
        String[] projection = {"mediaId", "canDelete"};
        String sortOrder = null;
        String groupBy = null;
        String having = null;
        SQLiteDatabase sqDb = ((DatabaseHelper)db.dbHelper).getReadableDatabase();
        Cursor cursor = sqDb.query("deletion_entry", projection, selection, selectionArgs, groupBy, having, sortOrder);
        boolean canDelete = false;
        try {
            if (cursor.moveToFirst()) {
                canDelete = cursor.getInt(cursor.getColumnIndexOrThrow("canDelete")) == 1;
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        if (canDelete) {
            String[] mediaIds = {mediaId};
            drmManager.taskThread.ensureStarted();
            drmManager.workHandler.post(new TaskRunnable(drmManager, mediaIds, 18));
        } else {
            return Result.failure();
        }
        // The rows are deleted right after the task is posted, without waiting for it to run, so
        // the task's outcome does not decide whether the entry is removed.
        db.deleteRows("deletion_entry", selection, selectionArgs);
        return Result.success();
    }
}
