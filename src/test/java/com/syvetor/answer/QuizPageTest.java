/*
 * Puts the real quiz fragment into MainActivity, has its web view call videoInit with the JSON a
 * page would send, and reads back how AdStateManager paces video and box ads.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdStateManager;

/** The quiz page as a web page plays it: the page calls the bridge with the JSON it sends. */
@RunWith(RobolectricTestRunner.class)
public class QuizPageTest {

    private VideoQuanWebView openPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // commitNow runs the transaction synchronously, so the fragment's views exist when
        // findViewById runs.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(com.almetor.qmzhb.R.id.main_container, new VideoWebViewFragment()).commitNow();
        return activity.findViewById(R.id.quan_web_view);
    }

    private static void videoInit(VideoQuanWebView page, int correctTotal) {
        // Only correctTotal varies between calls; answerExamTotal gets the same number, and the
        // pacing fields stay fixed.
        page.getWebView().call("videoInit", "{\"correctTotal\":" + correctTotal + ",\"answerExamTotal\":" + correctTotal
                + ",\"adVideoStart\":2,\"adVideoInterval\":3,\"adBoxStart\":1,\"adBoxInterval\":2,\"adVideoIntervalTime\":0}");
        // Idling the main looper runs anything the bridge posted to the main thread before the
        // assertions read the state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageInitPacesTheQuizAds() {
        VideoQuanWebView page = openPage();
        videoInit(page, 4);
        // The same AdStateManager object is read after both inits.
        AdStateManager ads = AdStateManager.getInstance();
        // After the first init, one video check and one box check pass, and a box check made right
        // away fails.
        assertTrue(ads.shouldShowVideoAd());
        assertTrue(ads.shouldShowBoxAd());
        assertFalse(ads.shouldShowBoxAd());

        // A second init with correctTotal 5 leaves neither a video ad nor a box ad due.
        videoInit(page, 5);
        assertFalse(ads.shouldShowVideoAd());
        assertFalse(ads.shouldShowBoxAd());
    }
}
