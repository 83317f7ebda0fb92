// Stand-in for a Kotlin function type (kotlin.jvm.functions.Function1) under its shrunk name: takes the value SheetAwaitJob hands on.
package Q5;

public interface k_2 {
    Object c(Object value);
}
