package telemetry;

public final class SessionException extends Exception {

  public SessionException(String message, Throwable cause) {
    super(message, cause);
  }
}
