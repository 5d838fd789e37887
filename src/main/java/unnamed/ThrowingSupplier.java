/*
 * get may throw the declared type E, checked or not.
 */
package unnamed;

/**
 * A value source that may throw; FallbackSupplier answers its fallback instead.
 */
public interface ThrowingSupplier<T, E extends Throwable> {
    T get() throws E;
}
