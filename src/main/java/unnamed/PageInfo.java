/*
 * Holds a page count and a title as a mutable bean with getters and setters. The two-argument
 * constructor stores both values directly, while the no-argument one leaves pages at 0 and title
 * null until the setters run. Each accessor and toString wraps its work in the same elapsed-time
 * check. toString joins both values between decoded text and a closing quote and brace.
 */
package unnamed;

public class PageInfo {

    private int pages;

    private String title;

    /**
     * Each accessor times its own body and prints the elapsed milliseconds only when they exceed
     * the fixed threshold; otherwise it acts as a plain field access.
     */
    public void setPages(int pages) {
                long startTime = System.currentTimeMillis();
        this.pages = pages;
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587321L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    
    public String getTitle() {
                long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587321L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return title;
    }

    
    public int getPages() {
                long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587321L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return pages;
    }

    public void setTitle(String title) {
                long startTime = System.currentTimeMillis();
        this.title = title;
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587321L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    
    @Override
    public String toString() {
                long startTime = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - startTime;
        if(delta > 1702444587321L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        // A null title is rendered as the text null by string concatenation rather than causing an
        // exception.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + pages + StringDecoder.decode(new byte[]{}
                , new byte[]{}) + title + "'}";
    }

    /**
     * There is no validation: negative page counts and null titles are stored exactly as given.
     */
    public PageInfo(int pages, String title) {
            this.pages = pages;
            this.title = title;
        }
    public PageInfo() {
        }

}
