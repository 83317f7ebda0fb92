// Stand-in for the receiver scope of a library pipeline's suspend block (a Kotlin coroutine library; its origin is not visible in
// the code).
package app.functions;

public interface Scope {
}
