/*
 * A single-method consumer of one value of type T.
 */
package unnamed;

/** Receives a value. */
public interface ResultCallback4<T> {

    void accept(T value);
}
