// Stand-in for AndroidX fragment's DefaultSpecialEffectsController.AnimationEffect (androidx.fragment.app): its info (c) and the
// operation that info belongs to (c.a).
package m0;

public class f_2 {
    public final Info c;

    public f_2(Info info) {
        this.c = info;
    }

    public static final class Info {
        public final Object a;

        public Info(Object operation) {
            this.a = operation;
        }
    }
}
