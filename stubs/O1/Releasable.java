// Stand-in for the library type app.download2.DispatchAdapter's kind-19 constructor takes: the code calls none of its members.
package O1;

public interface Releasable {
}
