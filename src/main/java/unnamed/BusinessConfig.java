package unnamed;

/** A main-business service's own configuration (the quiz service has none). */
public class BusinessConfig {
}
