// Stand-in for Firebase encoders' EncodingException (com.google.firebase.encoders.EncodingException).
package n4;

public final class EncodingException extends RuntimeException {
}
