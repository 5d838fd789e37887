/*
 * Eleven public string slots, set and read directly. Any slot that a sign-in leaves unfilled stays
 * null.
 */
package unnamed;

/**
 * A third-party sign-in's answer: the user's fields in the order the sign-in lists them.
 */
public class CallbackResult {
    public String firstInfo;
    public String secondInfo;
    public String thirdInfo;
    public String fourthInfo;
    public String fifthInfo;
    public String sixthInfo;
    public String seventhInfo;
    public String eighthInfo;
    public String ninthInfo;
    public String tenthInfo;
    public String eleventhInfo;
}
