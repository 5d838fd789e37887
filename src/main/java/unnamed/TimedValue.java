/*
 * Holds a text value paired with a long timestamp, both set in the constructor and read only
 * through getters; with no setters, neither value changes after construction.
 */
package unnamed;

public class TimedValue {
    private String text;
    private long timestamp;

    /**
     * Nothing is checked here: text may be null and the timestamp is stored exactly as given.
     */
    public TimedValue(String text, long timestamp){
        this.text = text;
        this.timestamp = timestamp;
    }

    public String getText(){
        long l = System.currentTimeMillis();
        String it = text;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444587301L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    public long getTimestamp(){
        long l = System.currentTimeMillis();
        long it = timestamp;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1702444587301L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }
}
