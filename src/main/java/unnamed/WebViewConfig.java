/*
 * Both settings start as true; a caller can switch either one off before the view uses them.
 */
package unnamed;

/** The web settings a page view starts with. */
public class WebViewConfig {

    public boolean javaScriptEnabled = true;

    public boolean domStorageEnabled = true;
}
