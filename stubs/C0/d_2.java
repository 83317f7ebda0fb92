// Stand-in for a class of media3's cache that the code names C0.d_2: only the members the code calls.
package C0;

public class d_2 {
}
