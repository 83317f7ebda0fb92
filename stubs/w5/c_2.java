// Stand-in for a shrunk library callback interface (w5.c_2) that CallbackDispatcher implements; the code calls none of its members through this type.
package w5;

public interface c_2 {
}
