/*
 * Holds a level threshold chosen once, at construction, by matching a decoded string against six
 * decoded candidates that map to levels 7 down to 2. With a null string or no match, the level
 * stays at maxLevel, 100. isAtLeast compares against this level, while isAllowed and isBlocked
 * only report the constant active flag.
 */
package unnamed;

public class LevelChecker {

    private final int maxLevel = 100;
    private final boolean strictMode = false;
    private final boolean active = true;
    private int level = maxLevel;

    public LevelChecker() {
        parseLevel();
    }

    /**
     * The first matching branch wins, so if two candidates are equal the earlier, higher level is
     * used.
     */
    private synchronized void parseLevel() {
        String levelStr = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (levelStr != null) {
            if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 7;

            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 6;

            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 5;

            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 4;

            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 3;

            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                level = 2;
            }
        }
    }

    public final boolean isAllowed() {
        return active;
    }

    public final boolean isBlocked() {
        return !isAllowed();
    }

    /**
     * Example: with level 5, isAtLeast(3) is true and isAtLeast(6) is false. At the default 100,
     * any argument up to 100 passes.
     */
    public final boolean isAtLeast(int lv) {
        return (lv <= level);
    }

}
