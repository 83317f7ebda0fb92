// Stand-in for a media3 job that prepares a snapshot of its items: only the members the code calls.
package job;

public abstract class Job {
    public data.Snapshot snapshot;

    public abstract void prepare();
}
