/*
 * Wraps the outcome of a request in one of three subclasses, each fixing which of value,
 * statusCode and message are filled; the rest stay null or 0.
 */
package app.api;

import com.ellevo.urdu.helper.models.retrofits.language.Tab;

/**
 * Empty carries nothing. Success and Failure carry a value, or a message with a status code.
 */
public abstract class ApiResult<T> {
    public final T value;
    /**
     * 0 whenever a constructor is not given a code, as in Failure(String) and the last three
     * Success constructors.
     */
    public final int statusCode;
    public final String message;

    // The tab is accepted but not stored.
    public ApiResult(T value, int statusCode, String message, Tab tab) {
        this.value = value;
        this.statusCode = statusCode;
        this.message = message;
    }

    public static final class Empty<T> extends ApiResult<T> {
        public Empty() {
            super(null, 0, null, null);
        }
    }

    public static final class Failure<T> extends ApiResult<T> {
        public Failure(String message, int statusCode) {
            super(null, statusCode, message, null);
        }

        public Failure(String message) {
            this(message, 0);
        }
    }

    public static final class Success<T> extends ApiResult<T> {
        public Success(String message, int statusCode, T value) {
            super(value, statusCode, message, null);
        }

        public Success(String message, int statusCode) {
            this(message, statusCode, null);
        }

        public Success(String message) {
            this(message, 0, null);
        }

        /**
         * Leaves message null, so callers read the payload from value alone.
         */
        public Success(T value) {
            this(null, 0, value);
        }

        public Success() {
            this(null, 0, null);
        }
    }
}
