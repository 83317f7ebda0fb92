// Stand-in for Material's Shapeable: only the members the code calls.
package X3;

public interface u_2 {
    default void setShapeAppearanceModel(k_2 shapeAppearanceModel) {
    }
}
