/*
 * Mutable holder that pairs a label with an integer count, with a getter and setter for each and a
 * toString that wraps both values in fixed text.
 */
package unnamed;

public class CacheInfo {
    private String label;//类型
    private int count;//数量

    /**
     * Takes the count first and the label second.
     */
    public CacheInfo(int count, String type) {
        this.count = count;
        this.label = type;
    }

    public CacheInfo() {
    }

    public void setCount(int count) {
        this.count = count;
    }


    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + count
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + label + "'}";
    }
}
