package com.ralronia.aegis.offline.exoplayer;

import R0.t_2;

import android.app.ActivityManager;

public class VdoDownloadService extends t_2 {
    // Passes 1 to the base service while this process is in the foreground, otherwise 0.
    private static int foregroundFlag() {
        ActivityManager.RunningAppProcessInfo myProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills in the importance of the calling process, so the result reflects
        // the moment the service is constructed.
        ActivityManager.getMyMemoryState(myProcessInfo);
        return myProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ? 1 : 0;
    }
    /**
     * The flag is read once per construction and handed to the base service. Later foreground
     * changes do not update it.
     */
    public VdoDownloadService() {
        super(foregroundFlag());
    }
}
