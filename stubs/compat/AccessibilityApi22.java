// Stand-in for a class of AndroidX media compat that the code names compat.AccessibilityApi22: only the members the code calls.
package compat;

public class AccessibilityApi22 {
}
