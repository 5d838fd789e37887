/*
 * Holds a set of settings (a map of named double values, title, label, mode, descriptor, name,
 * weight and count) that is assembled through the nested Builder. Callers chain the Builder's
 * with-methods, then build() creates a fresh instance and writes each collected field into it
 * through the public static set-helpers. Those helpers assign directly to the private fields of
 * the instance they are given and return the value written. Getters hand back fields, while
 * isActive, hasValues and isValuesEmpty derive their answers from the mode and the values map.
 * Every method times itself with the wall clock and prints only when the elapsed milliseconds
 * exceed a fixed constant.
 */
package unnamed;

import java.util.Map;

public class Settings2 {

    /**
     * The four mode codes run from 0 to 3. modeName maps each one to a string, and isActive and
     * isModeActive test only against MODE_ACTIVE. Other integers are accepted by withMode and
     * setMode without any check.
     */
    public final static int MODE_CLOSED = 3;
    public final static int MODE_PAUSED = 2;
    public final static int MODE_ACTIVE = 1;
    public final static int MODE_NONE = 0;
    /**
     * The map reference passed to withValues or setValues is stored as is, so later changes the
     * caller makes to that map show through getValues.
     */
    private Map<String, Double> values;
    private String title;
    private String label;
    /**
     * An int field defaults to zero, so an instance whose mode was never set reports MODE_NONE and
     * isActive returns false.
     */
    private int mode;
    private AdBidListener descriptor;
    private String name;
    /**
     * weight is boxed and stays null when never set, unlike count, which defaults to 0.
     */
    private Double weight;
    private int count;



    /**
     * The pattern here is repeated in every method. The start time is taken, the result is
     * computed, and the start is replaced by the elapsed difference. A line is printed only if
     * that difference exceeds the long constant, so the return value never depends on the timing.
     */
    public int getMode() {
        long time = System.currentTimeMillis();

        int ret = mode;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public Double getWeight() {
        long time = System.currentTimeMillis();

        Double ret = weight;
     time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public boolean isValuesEmpty() {
        long time = System.currentTimeMillis();

        // This is true only for an active instance whose map is null or has no entries. For any
        // non-active mode it is false whatever the map holds. For example, with MODE_PAUSED and an
        // empty map, both this method and hasValues return false.
        boolean ret = isActive() &&
        (getValues() == null || getValues().size() == 0);
     time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public AdBidListener getDescriptor() {
        long time = System.currentTimeMillis();

        AdBidListener ret = descriptor;
     time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public boolean hasValues() {
        long time = System.currentTimeMillis();

        // The && chain short-circuits, so size() is never called on a null map. This is not simply
        // the inverse of isValuesEmpty, because both return false when the mode is not active.
        boolean ret = isActive() &&
        getValues() != null && getValues().size() != 0;
     time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public Map<String, Double> getValues() {
        long time = System.currentTimeMillis();

        Map<String, Double> ret = values;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public String getLabel() {
        long time = System.currentTimeMillis();

        String ret = label;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public int getCount() {
        long time = System.currentTimeMillis();

        int ret = count;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public String getTitle() {
        long time = System.currentTimeMillis();

        String ret = title;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public boolean isActive() {
        long time = System.currentTimeMillis();

        boolean ret = mode == MODE_ACTIVE;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    public String getName() {
        long time = System.currentTimeMillis();

        String ret = name;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}





    /**
     * Builder's constructor is private, so code outside Settings2 can only obtain a Builder
     * through this factory. Each call returns a new, independent Builder.
     */
    public static Builder builder(){
        long time = System.currentTimeMillis();

        Builder ret = new Builder();time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;}

    /**
     * The Builder mirrors every settings field. Anything not set through a with-method reaches
     * build() as null, or as 0 for mode and count.
     */
    public static final class Builder{
        private Map<String, Double> values;
        private String title;
        private String label;
        private int mode;
        private AdBidListener descriptor;
        private String name;
        private Double weight;
        private int count;

        private Builder(){}

        /**
         * Each with-method overwrites its field and returns the same Builder so that calls can be
         * chained. Calling one twice keeps only the last value.
         */
        public Builder withName(String name){
            long time = System.currentTimeMillis();

            this.name = name;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }

        public Builder withLabel(String label){
            long time = System.currentTimeMillis();

            this.label = label;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }

        /**
         * Each call creates a new instance, so a Builder reused for several builds hands the same
         * values map and descriptor references to all of them. The set-helpers each write a
         * distinct field, so their order here does not affect the result.
         */
        public Settings2 build(){
            long time = System.currentTimeMillis();

            Settings2 settings = new Settings2();
            setDescriptor(settings, descriptor);
            setWeight(settings, weight);
            setValues(settings, values);
            setCount(settings, count);
            setTitle(settings, title);
            setName(settings, name);
            setLabel(settings, label);
            setMode(settings, this.mode);
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return settings;
        }

        /**
         * No range check is made here, so a value such as 7 is stored, and modeName then returns
         * an empty string for it.
         */
        public Builder withMode(int mode){
            long time = System.currentTimeMillis();

            this.mode = mode;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }

        /**
         * The map is kept by reference, not copied, until build() passes that same reference on
         * through setValues.
         */
        public Builder withValues(Map<String, Double> valueSet){
            long time = System.currentTimeMillis();

            this.values = valueSet;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }

        public Builder withWeight(Double d){
            long time = System.currentTimeMillis();

            this.weight = d;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }

        public Builder withDescriptor(AdBidListener d){
            long time = System.currentTimeMillis();

        this.descriptor = d;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }

        public Builder withCount(int c) {
            long time = System.currentTimeMillis();

            this.count = c;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }

        public Builder withTitle(String title) {
            long time = System.currentTimeMillis();

            this.title = title;
            time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return this;
        }
    }

    /**
     * The four constants are compared in turn, and the first match returns its decoded string. Any
     * code outside 0 to 3 falls through every branch and returns the empty string.
     */
    public static String modeName(int mode){
        long time = System.currentTimeMillis();

        if(mode == MODE_NONE){
            String ret = ByteStrings.decode(new byte[]{}, new byte[]{});time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;
        }

        if(mode == MODE_ACTIVE){
            String ret = ByteStrings.decode(new byte[]{}, new byte[]{});time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;
        }

        if(mode == MODE_PAUSED){
            String ret = ByteStrings.decode(new byte[]{}, new byte[]{});time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;
        }

        if(mode == MODE_CLOSED){
            String ret = ByteStrings.decode(new byte[]{}, new byte[]{});time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;
        }

        time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return "";
    }

    /**
     * The parameter is a raw Map, so the assignment to Map<String, Double> is unchecked. Entries
     * with other key or value types are stored without complaint and only fail with a
     * ClassCastException when later read as String or Double. The argument is returned unchanged.
     */
    public static Map setValues(Settings2 settings, Map values) {
        long time = System.currentTimeMillis();

        settings.values = values;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return values;
    }

    /**
     * These static helpers write a private field of the instance they are given. A null settings
     * argument therefore throws a NullPointerException at the field assignment.
     */
    public static Double setWeight(Settings2 settings, Double weight) {
        long time = System.currentTimeMillis();

        settings.weight = weight;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return weight;
    }

    /**
     * build() calls this last. It stores any int without validation and returns it, so the caller
     * can use the stored mode inline.
     */
    public static int setMode(Settings2 settings, int mode) {
        long time = System.currentTimeMillis();

        settings.mode = mode;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return mode;
    }

    /**
     * count is stored as given, and negative values are not rejected.
     */
    public static int setCount(Settings2 settings, int c) {
        long time = System.currentTimeMillis();

        settings.count = c;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return c;
    }

    /**
     * Like the other string helpers, this accepts null and returns exactly what it stored.
     */
    public static String setTitle(Settings2 settings, String title) {
        long time = System.currentTimeMillis();

        settings.title = title;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return title;
    }

    public static String setLabel(Settings2 settings, String label1) {
        long time = System.currentTimeMillis();

        settings.label = label1;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return label1;
    }

    /**
     * The descriptor is stored by reference and returned unchanged. A null argument simply clears
     * the field.
     */
    public static AdBidListener setDescriptor(Settings2 settings, AdBidListener descriptor1) {
        long time = System.currentTimeMillis();

        settings.descriptor = descriptor1;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return descriptor1;
    }

    /**
     * name1 is written to the instance's name field and returned unchanged.
     */
    public static String setName(Settings2 settings, String name1) {
        long time = System.currentTimeMillis();

        settings.name = name1;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return name1;
    }

    /**
     * This is the static counterpart of isActive. It applies the same comparison to a bare mode
     * code, so it can classify a mode before any instance exists.
     */
    public static boolean isModeActive(int mode){
        long time = System.currentTimeMillis();

        boolean ret = mode == MODE_ACTIVE;time = System.currentTimeMillis()-time;
    if(time>1702444587075l)System.out.println(time+ByteStrings.decode(new byte[]{}, new byte[]{}));
return ret;
    }

}
