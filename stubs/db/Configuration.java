// Stand-in for AndroidX's SupportSQLiteOpenHelper.Configuration: the database name and its callback.
package db;

import android.content.Context;

import app.player.ErrorRegistry;

public final class Configuration {
    public final Context context;
    public final String name;
    public final ErrorRegistry callback;

    public Configuration(Context context, String name, ErrorRegistry callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
