// Stand-in for the Guava Function that media3 code implements under this name: hands on to com.google.common.base.Function.
package common;

public interface Provider extends com.google.common.base.Function {
}
