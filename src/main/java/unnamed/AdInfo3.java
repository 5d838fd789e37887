package unnamed;

/**
 * The info that an ad hands to {@link AdErrorListener#onAdInfo(AdInfo3)}.
 */
public class AdInfo3 {
}
