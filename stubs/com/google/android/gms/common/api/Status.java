// Stand-in for Play services' Status (com.google.android.gms.common.api.Status): a status code and message.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int s;
    public final String message;

    public Status(int statusCode, String message, PendingIntent resolution, Object connectionResult) {
        this.s = statusCode;
        this.message = message;
    }
}
