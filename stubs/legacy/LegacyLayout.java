// Stand-in for the layout that OrientationHelper's second constructor takes (its library class is not identified).
package legacy;

public class LegacyLayout {
}
