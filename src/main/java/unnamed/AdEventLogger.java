/*
 * Implements every AdEventListener2 callback with the same body, so an instance can be registered
 * wherever such a listener is needed without acting on any event. Each method reads the clock
 * twice in a row and subtracts. It prints the difference plus a decoded text to standard output
 * only when that difference exceeds a fixed constant. The methods share no fields and read none of
 * their arguments, so they can be called in any order.
 */
package unnamed;

public class AdEventLogger implements AdEventListener2 {

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        // The two clock reads are back to back, so the difference covers only the gap between
        // them, not any work done by the method.
        long totalTime = System.currentTimeMillis() - startTime;
        // The print runs only when that difference is greater than the constant; otherwise the
        // method returns with no output.
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdFailed(String error) {
        // The error text is not read, stored or forwarded; the body matches onAdLoaded.
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdPreload() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdExposed() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdStart() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdComplete() {
        // Every callback here has its own copy of this body, so a change in behaviour has to be
        // made in each method separately.
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }

    @Override
    public void onAdReward(Object reward) {
        // The reward object is neither read nor kept, so any reward handling has to happen in
        // another listener.
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1702444587209L) {
        System.out.println(totalTime + StringDecoder.decode(
        new byte[]{}, new byte[]{}));
}
    }
}
