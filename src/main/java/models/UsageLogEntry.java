/*
 * Counts the calls of one method, named by class and method.
 */
package models;

public final class UsageLogEntry {
    public String className;
    public String methodName;
    public int count;
}
