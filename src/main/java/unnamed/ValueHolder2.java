/*
 * A mutable pair of an int code and an optional value of type T, read and written through getters
 * and setters. The fields are also public, so callers can set them directly without the accessors.
 */
package unnamed;

public class ValueHolder2<T> {
   
    public int code;
    public T value;

    /**
     * Leaves code at 0 and value null.
     */
    public ValueHolder2() {  }
    public ValueHolder2(int code)
    {
    	// The code-only form delegates with a null value.
    	this(code, null);
    }
    public ValueHolder2(int code, T value)
    {
    	this.code = code; this.value = value;
    }
    public void setValue(T value)
    {
        long startMs = System.currentTimeMillis();
        this.value = value;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587626L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode()
    {
        long startMs = System.currentTimeMillis();
        int result = code;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587626L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public T getValue()
    {
        long startMs = System.currentTimeMillis();
        T result = value;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587626L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCode(int code)
    {
        long startMs = System.currentTimeMillis();
        this.code = code;
        long elapsedMs = System.currentTimeMillis() - startMs;
        if (elapsedMs > 1702444587626L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
