// Stand-in for media3-session's MediaLibraryService.LibraryParams: only the members the code calls.
package K1;

public final class c0 {
}
