// Stand-in for media3's KeysExpiredException: only the members the code calls.
package K0;

public final class C_2 extends Exception {
}
