/*
 * A singleton that reads the quiz's idle, correct and wrong video urls from AnswerVideoUrlStore by
 * fixed keys, and starts preloading every url still waiting.
 */
package unnamed;

/**
 * The quiz's common videos: the idle loop between questions and the right/wrong result videos, read from
 * the urls the page sent (AnswerVideoUrlStore) under these keys.
 */
public class AnswerVideoConfig {

    public static final String KEY_IDLE = "idleVideoUrl";
    public static final String KEY_CORRECT = "correctVideoUrl";
    public static final String KEY_WRONG = "wrongVideoUrl";

    private static final AnswerVideoConfig instance = new AnswerVideoConfig();

    public static AnswerVideoConfig getInstance() {
        return instance;
    }

    public void preloadVideos() {
        // Drains the store's whole pending queue, so a second call does nothing until setStoredMap
        // fills it again.
        AnswerVideoUrlStore.getInstance().flushSingles();
    }

    public String getIdleVideoUrl() {
        // Answers null when the page sent no url under this key.
        return AnswerVideoUrlStore.getInstance().getStored(KEY_IDLE);
    }

    public String getCorrectVideoUrl() {
        return AnswerVideoUrlStore.getInstance().getStored(KEY_CORRECT);
    }

    public String getWrongVideoUrl() {
        return AnswerVideoUrlStore.getInstance().getStored(KEY_WRONG);
    }
}
