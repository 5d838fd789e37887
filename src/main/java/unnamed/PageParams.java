/*
 * A plain holder with public, mutable fields that stay null until they are set.
 */
package unnamed;

/** What the host hands the main-business service for its main page: the value for each of its two routes. */
public class PageParams {

    public String primaryValue;

    public String fallbackValue;
}
