package app.validation;

import androidx.window.core.SpecificationComputer;

import xd.l_2;

/**
 * Wrapper class around a value of type [T], which can be checked against various validation conditions.
 *
 * @param <T> type of the value to be checked
 */
public final class ValidatedValue<T> extends SpecificationComputer<T> {
    /**
     * Return value
     */
    public final T value;
    /**
     * Indicates the origin of value
     */
    public final String tag;
    /**
     * Verification policy passed on when a condition fails
     */
    public final SpecificationComputer.VerificationMode verificationMode;
    /**
     * Message handler on verification failure.
     */
    public final Logger logger;


    public ValidatedValue(T value, String tag, SpecificationComputer.VerificationMode verificationMode, Logger logger) {
        this.value = value;
        this.tag = tag;
        this.verificationMode = verificationMode;
        this.logger = logger;
    }

    /**
     * Validates current value against given `condition`.
     *
     * @param message   description of assertion
     * @param condition condition that should pass to return the value
     * @return returns self or its failed alternative
     */
    @Override
    public final SpecificationComputer<T> c(String message, l_2<? super T, Boolean> condition) {
        // The condition runs exactly once. Passing returns this same object. Failing returns a new
        // FailedValue carrying the message, tag, logger and mode; this method itself throws
        // nothing.
        return condition.l(value).booleanValue() ? this : new FailedValue<>(value, tag,
                message, logger, verificationMode);
    }

    @Override
    public final T a() {
        return value;
    }
}
