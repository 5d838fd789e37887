/*
 * Contract for countdown updates; implementers receive the remaining whole seconds.
 */
package unnamed;

/**
 * Receives the seconds left of an interstitial card's countdown.
 */
public interface BannerListener {
    void updateCountdown(int seconds);
}
