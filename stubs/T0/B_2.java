// Stand-in for media3's MediaSource.MediaPeriodId (androidx.media3.exoplayer.source.MediaSource.MediaPeriodId): only the members the code calls.
package T0;

public final class B_2 {
    public final Object a;
    public final long d;

    public B_2(Object periodUid, long windowSequenceNumber) {
        this.a = periodUid;
        this.d = windowSequenceNumber;
    }

    public boolean isAdPeriod() {
        return false;
    }

    public B_2 a(Object newPeriodUid) {
        return new B_2(newPeriodUid, d);
    }
}
