package inject;

/**
 * A value of type T that may become available later.
 */
public interface DeferredRegistry<T> {
}
