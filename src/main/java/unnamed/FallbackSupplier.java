/*
 * A value-producing interface whose factories wrap a ThrowingSupplier, catching any Throwable,
 * including Errors, and returning a fallback value instead.
 */
package unnamed;

public interface FallbackSupplier<T> {
    T get();


    class FallbackSuppliers {
        private FallbackSuppliers() {
        }

        public static <T> FallbackSupplier<T> withFallback(ThrowingSupplier<? extends T, Throwable> supplier, T fallback) {
            return new FallbackSupplier<T>() {
                @Override
                public T get() {
                    // The wrapped supplier is called again on every get and nothing is cached.
                    // of() uses null as its fallback.
                    try {
                        return supplier.get();
                    } catch (Throwable e) {
                        return fallback;
                    }
                }
            };
        }

        public static <T> FallbackSupplier<T> of(ThrowingSupplier<? extends T, Throwable> supplier) {
            return withFallback(supplier, null);
        }
    }
}
