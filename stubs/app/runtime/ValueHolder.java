// Stand-in for Kotlin's Ref.ObjectRef (kotlin.jvm.internal.Ref.ObjectRef): a captured variable, its element named value here.
package app.runtime;

public final class ValueHolder {
    public Object value;
}
