// Stand-in for the scratch rectangle of OrientationHelper's second constructor (its library class is not identified).
package legacy;

public class LegacyRect {
}
