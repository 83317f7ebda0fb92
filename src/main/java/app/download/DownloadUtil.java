/*
 * Holds process-wide, lazily created download infrastructure: the HTTP data source factory,
 * database provider, caches under the download directory, the download manager with its tracker,
 * and a notification helper. Every method except getSecondaryDownloadPath is static synchronized
 * on the class, so each object is built once and then reused. getDownloadManager and
 * getDownloadTracker both go through initDownloadManager, which builds the manager from the other
 * getters and then the tracker around it. getSecondaryDownloadPath derives a second storage root
 * from stored download records and caches it in preferences.
 */
package app.download;

import common.EventListener;

import B0.q_2;

import C0.v_2;
import C0.w_2;
import C0.z_2;

import R0.o_2;

import notifications.NotificationBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class DownloadUtil {
    public static q_2 httpDataSourceFactory;
    public static File downloadDirectory;
    public static A0.c_2 databaseProvider;
    public static z_2 secondaryCache;
    public static z_2 exoDownloadCache;
    public static z_2 videoCache;
    public static o_2 downloadManager;
    public static DownloadTracker downloadTracker;
    public static EventListener notificationHelper;

    /**
     * Evaluated once at class load and embeds the device's Android release string.
     */
    public static final String USER_AGENT = "CalvaRix/1.4.1 " +
            "(Linux; Android " + Build.VERSION.RELEASE + ") " +
            "AndroidXMedia3/1.4.1";

    /**
     * The first call also installs a process-wide default CookieManager that accepts cookies only
     * from the original server. This affects every HttpURLConnection in the process, not just
     * downloads.
     */
    public static synchronized q_2 getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {
            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);
            q_2 factory = new q_2(0, false);
            factory.v = USER_AGENT;
            httpDataSourceFactory = factory;
        }
        return httpDataSourceFactory;
    }

    /**
     * Only the first path takes effect; later calls with a different path are ignored. It shares
     * the database provider with the other caches.
     */
    public static synchronized void initSecondaryCache(Context context, String secondaryPath) {
        if (secondaryCache == null) {
            File file = new File(secondaryPath);
            secondaryCache = new z_2(file, new w_2(), getDatabaseProvider(context));
        }
    }

    /**
     * A stored non-blank value, including the "none" marker, is returned without scanning, so the
     * scan runs only until a result has been saved.
     */
    public static String getSecondaryDownloadPath(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("vdo_download", Context.MODE_PRIVATE);
        String storedDownloadPath = prefs.getString("secondaryDownloadPath", "");
        if (!storedDownloadPath.trim().isEmpty()) {
            return storedDownloadPath;
        }
        o_2 manager = getDownloadManager(context);
        String downloadRootPath = getDownloadDirectory(context).getAbsolutePath();
        String pathForDefaultDownloadExo = downloadRootPath + File.separator + "exoplayer";
        String localStorageFolder = null;
        try (R0.a_2 downloads = manager.b.g()) {
            Cursor cursor = downloads.s;
            int count = 0;
            // looks at no more than a few downloads that use the default folder
            while (cursor.moveToPosition(cursor.getPosition() + 1) && count <= 5) {
                R0.d_2 download = R0.b_2.e(cursor);
                try {
                    JSONObject record = new JSONObject(new String(download.a.y, g4.d_2.c));
                    String exoDownloadRootPath = record.getString("localStorageFolder");
                    if (!exoDownloadRootPath.equals(pathForDefaultDownloadExo)) {
                        localStorageFolder = exoDownloadRootPath;
                        break;
                    } else {
                        count++;
                    }
                } catch (JSONException e) {
                    // ignore
                }
            }
        } catch (IOException e) {
            // ignore
        }
        // If no differing folder was found, or reading the index failed with an IOException,
        // "none" is stored, so the lookup is not repeated.
        if (localStorageFolder != null && !localStorageFolder.isEmpty()) {
            downloadRootPath = localStorageFolder;
        } else {
            downloadRootPath = "none";
        }
        prefs.edit().putString("secondaryDownloadPath", downloadRootPath).apply();
        return downloadRootPath;
    }

    public static synchronized void initDownloadManager(Context context) {

        if (downloadManager == null) {
            downloadManager = new o_2(context, getDatabaseProvider(context), getDownloadCache(context),
                    getHttpDataSourceFactory(), Executors.newFixedThreadPool(6));

            // The tracker is built right after the manager under the same lock, so once either
            // getter returns, both exist and the tracker's listener is registered on this manager.
            downloadTracker = new DownloadTracker(context, getHttpDataSourceFactory(), downloadManager);
        }
    }

    public static synchronized A0.b_2 getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider = new A0.c_2(context);
        }
        return databaseProvider;
    }

    public static synchronized z_2 getDownloadCache(Context context) {
        if (exoDownloadCache == null) {
            File downloadDirectory = new File(getDownloadDirectory(context), "exoplayer");
            exoDownloadCache = new z_2(downloadDirectory, new w_2(), getDatabaseProvider(context));
        }
        return exoDownloadCache;
    }

    /**
     * Uses <external files dir>/offlineVdos, falling back to the internal files dir when no
     * external dir is available; the result is cached even if external storage becomes available
     * later.
     */
    public static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            downloadDirectory = context.getExternalFilesDir(null);
            String path;
            if (downloadDirectory != null) {
                path = downloadDirectory.getPath();
            } else {
                path = context.getFilesDir().getPath();
            }
            downloadDirectory = new File(path + File.separator + "offlineVdos");
        }
        return downloadDirectory;
    }

    public static synchronized o_2 getDownloadManager(Context context) {
        initDownloadManager(context);
        return downloadManager;
    }

    public static synchronized EventListener getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            if (notificationHelper == null) {
                EventListener helper = new EventListener();
                // Built on the application context so the cached helper does not hold on to an
                // Activity.
                helper.delegate = new NotificationBuilder(context.getApplicationContext(), "download_channel");
                notificationHelper = helper;
            }
        }
        return notificationHelper;
    }

    public static synchronized DownloadTracker getDownloadTracker(Context context) {
        initDownloadManager(context);
        return downloadTracker;
    }

    /**
     * Kept under <download dir>/cache, separate from the download cache under <download
     * dir>/exoplayer.
     */
    public static synchronized z_2 getVideoCache(Context context) {
        if (videoCache == null) {
            File rootDirectory = new File(getDownloadDirectory(context), "cache");
            videoCache = new z_2(rootDirectory, new v_2(), getDatabaseProvider(context));
        }
        return videoCache;
    }
}
