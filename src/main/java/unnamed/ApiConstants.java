/*
 * Holds three string constants decoded through StringDecoder when the class is first initialized,
 * together with a fixed port number and a debug flag set to false.
 */
package unnamed;

public final class ApiConstants
{

    
    public static final String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int DEFAULT_PORT = 30001;

    public static final boolean DEBUG_MODE = false;

    public static final String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
