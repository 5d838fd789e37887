package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.syvetor.basis.R;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void customNotificationIsPostedOnItsChannelWithItsImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // NotificationHelper2 names the notification service by a hidden (so empty) string
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", manager);
        File payloads = Files.createTempDirectory("payloads").toFile();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Files.write(new File(payloads, "banner.png").toPath(), png.toByteArray());
        LocalServer server = new LocalServer(payloads, null).start(0);
        try {
            PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE);
            NotificationHelper2.getInstance(app).showNotification(app, new ChannelInfo("news", "News"), 7, open,
                    "", "", "Quiz time", "A new question is waiting", 1, server.address() + "banner.png", "");
            for (int i = 0; i < 200 && server.received().isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Notification posted = null;
            for (int i = 0; i < 200; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                posted = shadowOf(manager).getNotification(7);
                if (posted != null) {
                    break;
                }
                Thread.sleep(25);
            }
            assertNotNull(posted);
            assertEquals("news", posted.getChannelId());
            assertNotNull(manager.getNotificationChannel("news"));
            View shown = posted.contentView.apply(app, null);
            assertEquals(View.VISIBLE, shown.findViewById(R.id.iv_right).getVisibility());
            assertNotNull(((ImageView) shown.findViewById(R.id.iv_right)).getDrawable());
            // a channel created in the main process is silent
            NotificationHelper2.getInstance(app).createChannel(new ChannelInfo("quiet", "Quiet"));
            assertNull(manager.getNotificationChannel("quiet").getSound());
        } finally {
            server.stop();
        }
    }
}
