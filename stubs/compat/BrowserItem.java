// Stand-in for a class of AndroidX media compat that the code names compat.BrowserItem: only the members the code calls.
package compat;

public class BrowserItem {
}
