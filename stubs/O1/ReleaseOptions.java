// Stand-in for the options app.download2.DispatchAdapter's kind-19 constructor takes and drops: the code calls none of its members.
package O1;

public final class ReleaseOptions {
}
