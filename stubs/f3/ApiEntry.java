// Stand-in for a Play services type (com.google.android.gms.common) that the code names f3.ApiEntry: only its name is used.
package f3;

public final class ApiEntry {
}
