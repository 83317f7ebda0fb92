// Stand-in for AndroidX media's ResultReceiverWrapper: only the members the code calls.
package session;

public final class ResultHolder {
    public Object value;
}
