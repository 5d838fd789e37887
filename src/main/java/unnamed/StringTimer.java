package unnamed;

public class StringTimer {

    /**
     * <p>
     * Passes the string through the transformer and logs unusually long runs.
     */
    public static String decodeWithTiming(String srcStr) {
        long startTime = System.currentTimeMillis();

        String decodeStr = StringCipher.decodeString(srcStr);

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587733L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return decodeStr;
    }
}
