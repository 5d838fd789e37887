/*
 * start and stop bound the timer's run; pause and resume suspend it in between.
 */
package unnamed;

/** A timer that runs while the app is in use. */
public interface TimerControl {

    void start();

    void stop();

    void pause();

    void resume();
}
