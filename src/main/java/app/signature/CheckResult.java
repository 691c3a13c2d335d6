package app.signature;

import javax.annotation.Nullable;

/** Outcome of a check, with an optional message and cause for failures. */
public class CheckResult {

  /** The result is a success. */
  public static final CheckResult SUCCESS = new CheckResult(true, null, null);

  public final boolean success;
  @Nullable public final String message;
  @Nullable public final Throwable throwable;

  /**
   * The cause is accepted as an Exception and stored as a Throwable. SUCCESS carries neither a
   * message nor a cause.
   */
  public CheckResult(boolean success, @Nullable String message, @Nullable Exception exception) {
    this.success = success;
    this.message = message;
    this.throwable = exception;
  }

  /**
   * Instantiates a new failure result with a message.
   *
   * @param message Error message.
   * @return a new failure result.
   */
  public static CheckResult failure(String message) {
    // A failure created this way has a null throwable.
    return new CheckResult(false, message, null);
  }

  /**
   * Instantiates a new failure result from an exception.
   *
   * @param message Error message.
   * @param exception Exception as cause.
   * @return a new failure result.
   */
  public static CheckResult failureWithCause(String message, Exception exception) {
    return new CheckResult(false, message, exception);
  }

  @Nullable
  public String getMessage() {
    // This is null for SUCCESS, and for any result built with a null message.
    return message;
  }
}
