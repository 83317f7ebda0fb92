// Stand-in for Material's ShapeAppearanceModel.
package X3;

public final class k_2 {
}
