/*
 * Abstract holder of ten String fields and one int field, each with a getter and a setter that
 * copy the value straight through with no validation, so null, empty or negative values are kept
 * as given. Every accessor wraps its single read or write in the same timing pattern: take the
 * start time, do the access, compute elapsed milliseconds, and print that with a decoded suffix
 * only past one fixed threshold. Accessors do not call each other, so order matters only in that a
 * getter returns whatever its setter last stored.
 */
package unnamed;

public abstract class TimedStore {
    private String title;
    private String summary;
    private String author;
    private String url;
    private String path;
    private String label;
    /**
     * Being an int, count reads 0 before setCount runs, while each String field reads null until
     * its setter is called.
     */
    private int count;
    private String name;
    private String description;
    private String value;
    private String state;
    /**
     * Keeps the reference as passed, null included; getName later returns this same reference.
     */
    public void setName(String s) {
        // The timer starts before the assignment, so elapsed spans only the write and the clock
        // reads around it.
        long start = System.currentTimeMillis();
        this.name = s;
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed count and a decoded suffix go to standard output only when elapsed exceeds
        // this threshold, which every accessor in the class shares; otherwise the setter returns
        // with no output.
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    public void setLabel(String s) {
        long start = System.currentTimeMillis();
        this.label = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * Returns null until setLabel has run; after setLabel("a") it returns "a".
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    /**
     * Replaces any earlier summary outright, with no merging or trimming.
     */
    public void setSummary(String s) {
        long start = System.currentTimeMillis();
        this.summary = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    public void setDescription(String s) {
        long start = System.currentTimeMillis();
        this.description = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * The field is read into result before the timing check, so the caller gets the value as it
     * stood at the start of the call.
     */
    public String getSummary() {
        long start = System.currentTimeMillis();
        String result = this.summary;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    /**
     * Accepts any int, zero and negatives included; setCount(-3) followed by getCount() yields -3.
     */
    public void setCount(int i) {
        long start = System.currentTimeMillis();
        this.count = i;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * Gives back whatever setPath last stored, without normalising separators or checking that the
     * path exists.
     */
    public String getPath() {
        long start = System.currentTimeMillis();
        String result = this.path;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    public void setTitle(String s) {
        long start = System.currentTimeMillis();
        this.title = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * Returns the last string passed to setState; the class attaches no meaning to particular
     * state values and does no transitions.
     */
    public String getState() {
        long start = System.currentTimeMillis();
        String result = this.state;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    /**
     * Pairs with setName; an empty string stored there comes back unchanged here, not converted to
     * null.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String result = this.name;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String result = this.author;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Like the other getters, it hands back the stored reference itself after the timing check,
     * adding no formatting.
     */
    public String getValue() {
        long start = System.currentTimeMillis();
        String result = this.value;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    public void setState(String s) {
        long start = System.currentTimeMillis();
        this.state = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * A second call overwrites the first; setValue("x") then setValue("y") leaves getValue
     * returning "y".
     */
    public void setValue(String s) {
        long start = System.currentTimeMillis();
        this.value = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * The author field has no default text; it stays null until this setter supplies one.
     */
    public void setAuthor(String s) {
        long start = System.currentTimeMillis();
        this.author = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    public String getUrl() {
        long start = System.currentTimeMillis();
        String result = this.url;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    /**
     * Stores the text as a plain String without parsing it as a URL, so malformed text is accepted
     * and returned unchanged by getUrl.
     */
    public void setUrl(String s) {
        long start = System.currentTimeMillis();
        this.url = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * Like setUrl, it stores the raw string with no checks.
     */
    public void setPath(String s) {
        long start = System.currentTimeMillis();
        this.path = s;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    
    /**
     * Returns null if setTitle was never called.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    
    /**
     * Returns the stored int, 0 if setCount was never called, with the same threshold-gated timing
     * output as the string getters.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int result = this.count;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1702444587294L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
