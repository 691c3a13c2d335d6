package app.api;

import com.ellevo.urdu.helper.models.retrofits.language.Tab;

/**
 * Empty and Failure always set statusCode to 0 and message to null; only Success can carry other
 * values.
 */
public abstract class ApiResult<T> {
    public final T value;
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
        public Failure(T value, Tab tab) {
            super(value, 0, null, tab);
        }

        public Failure(T value) {
            this(value, null);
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
         * The no-argument Success holds the same fields as Empty: null value, code 0 and null
         * message.
         */
        public Success() {
            this(null, 0, null);
        }
    }
}
