// Hand-on to Kotlin's Continuation (kotlin.coroutines.Continuation) under the name the code uses.
package app.coroutines;

public interface Continuation extends kotlin.coroutines.Continuation {
}
