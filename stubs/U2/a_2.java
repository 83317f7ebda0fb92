// Stand-in for datatransport's PriorityMapping under its shrunk name: priorities stored as their numbers.
package U2;

public final class a_2 {
    public static int a(Object priority) {
        return ((Priority) priority).ordinal();
    }

    public static Priority b(int value) {
        return Priority.values()[value];
    }

    public enum Priority {
        DEFAULT, VERY_LOW, HIGHEST
    }
}
