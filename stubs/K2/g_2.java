// Stand-in for datatransport's TransportBackend under its shrunk name.
package K2;

public interface g_2 {
}
