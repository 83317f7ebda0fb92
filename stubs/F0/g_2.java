// Stand-in for DataTransport's TransportScheduleCallback (com.google.android.datatransport.TransportScheduleCallback): the code only passes it on.
package F0;

public interface g_2 {
}
