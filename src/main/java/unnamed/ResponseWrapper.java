/*
 * Success is judged only by a non-null payload, so success(null) builds a value that isSuccess
 * reports as a failure, exactly like failure().
 */
package unnamed;

/** A parsed answer, or a failure without one. */
public class ResponseWrapper<T> {

    public final T data;

    private ResponseWrapper(T data) {
        this.data = data;
    }

    public static <T> ResponseWrapper<T> success(T data) {
        return new ResponseWrapper<>(data);
    }

    public static <T> ResponseWrapper<T> failure() {
        return new ResponseWrapper<>(null);
    }

    public boolean isSuccess() {
        return data != null;
    }

    public T getData() {
        return data;
    }
}
