/*
 * One crash record's fields, including whether the crash was handled.
 */
package models;

public final class CrashLogEntry {
    public String stacktrace;
    public String timestamp;
    public String crashData;
    public boolean isHandled;
    public String sdkVersion;
}
