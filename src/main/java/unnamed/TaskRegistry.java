/*
 * Keeps one static map from a string key to an ElapsedTimer and lets callers stamp named phases on
 * that timer by key. loadEntry must run first for a key, because it is the only method that
 * creates and stores a timer; it seeds the start time from a token parsed out of the key itself.
 * Every other mutator looks the key up and calls one ElapsedTimer setter, doing nothing when no
 * timer is registered. getEntry returns the timer or null. The map is a plain HashMap with no
 * synchronization, and no method removes entries.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TaskRegistry {

    /**
     * Shared by all callers for the life of the class; loading the same key again replaces its
     * timer and discards the phases already stamped.
     */
    private static Map<String, ElapsedTimer> registry = new HashMap<>();

    /**
     * Calls setFinishEnd. Names such as pause or resume do not mirror the phase each method marks,
     * so match callers by the setter called.
     */
    public static void pauseEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setFinishEnd();
        }
        // The print runs only when the duration exceeds the fixed threshold; the same check closes
        // every method here.
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setParseStart; unlockEntry calls the matching setParseEnd.
     */
    public static void resumeEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setParseStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setConnectStart; keys never loaded are ignored because the lookup returns null.
     */
    public static void stopEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setConnectStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setFinishStart; pauseEntry calls the matching setFinishEnd.
     */
    public static void releaseEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setFinishStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Returns null for a key never passed to loadEntry. The object returned is the one held in the
     * map, so setters called on it affect later lookups.
     */
    public static ElapsedTimer getEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return timer;
    }

    /**
     * Calls setRenderEnd; no method in this class calls a render-start setter.
     */
    public static void refreshEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setRenderEnd();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setWaitStart; cancelEntry calls the matching setWaitEnd.
     */
    public static void closeEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setWaitStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setBodyEnd; clearEntry calls the matching setBodyStart.
     */
    public static void resetEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setBodyEnd();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Creates a fresh timer and stores it under the full key, replacing any earlier one. The key
     * is split on the decoded delimiter set, and the first token that starts with the decoded
     * prefix yields the start time. If no token matches, or the first match is not a number, the
     * start time stays 0. A null key makes the StringTokenizer constructor throw
     * NullPointerException before anything is stored.
     */
    public static void loadEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = new ElapsedTimer();

        // Parser StartTime
        StringTokenizer st = new StringTokenizer(key, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long startTimestamp = 0;
        // Delimiters are not returned as tokens, because the third constructor argument is false.
        while (st.hasMoreTokens()) {
            String temp = st.nextToken();
            if (temp != null && temp.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // String.replace strips every occurrence of the prefix text in the token, not
                    // only the leading one, so what remains must be digits alone for parsing to
                    // succeed.
                    startTimestamp = Long.parseLong(temp.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),""));
                    // Only the first matching token counts; later tokens are never examined, even
                    // if this one fails to parse.
                    break;
                } catch (Exception e) {
                    // An unparsable value ends the search with a start time of 0
                    break;
                }
            }
        }
        // The start time is set before the timer is put in the map, so the stored timer is already
        // seeded when any lookup finds it.
        timer.setStartTime(startTimestamp);
        registry.put(key, timer);
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setRequestStart; no request-end setter is called from this class.
     */
    public static void flushEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setRequestStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setWaitEnd, the end of the phase opened by closeEntry.
     */
    public static void cancelEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setWaitEnd();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setQueueStart; no queue-end setter is called from this class.
     */
    public static void finishEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setQueueStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setDecodeStart; suspendEntry calls the matching setDecodeEnd.
     */
    public static void disposeEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setDecodeStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setDecodeEnd, the end of the phase opened by disposeEntry.
     */
    public static void suspendEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setDecodeEnd();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setStopStart; no stop-end setter is called from this class.
     */
    public static void restoreEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setStopStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setBodyStart, the start of the phase closed by resetEntry.
     */
    public static void clearEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setBodyStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setParseEnd, the end of the phase opened by resumeEntry.
     */
    public static void unlockEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setParseEnd();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setResponseEnd; destroyEntry calls the matching setResponseStart.
     */
    public static void reloadEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setResponseEnd();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Calls setResponseStart. As with every stamp, it is silently skipped when loadEntry has not
     * run for this key.
     */
    public static void destroyEntry(String key) {

        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = registry.get(key);
        if (timer != null) {
            timer.setResponseStart();
        }
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587649L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

}
