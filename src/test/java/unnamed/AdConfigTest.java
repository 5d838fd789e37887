package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private static Object loadPosition(String position) throws InterruptedException {
        AtomicReference<Object> answer = new AtomicReference<>();
        Settings2 settings = Settings2.builder().withName("product").withLabel(position).withMode(Settings2.MODE_ACTIVE)
                .withDescriptor(new AdBidListener() {
                    @Override
                    public void onSuccess(PositionConfigBean config) {
                        answer.set(config);
                    }

                    @Override
                    public void onError(int code, String message) {
                        answer.set(code);
                    }
                }).build();
        AdConfigManager2.getInstance(RuntimeEnvironment.getApplication()).loadPosition(settings);
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void whenTheServerIsDownAPositionIsServedFromItsStoredConfigElseFails() throws Exception {
        System.setProperty("server.address", "http://127.0.0.1:9/");
        try {
            AdCacheManager.savePositionConfig("stored", JSON.parseObject(
                    "{\"adConfig\":[{\"adId\":\"a1\",\"adPlatform\":\"B\",\"adType\":2}]}", PositionConfigBean.class));
            PositionConfigBean stored = (PositionConfigBean) loadPosition("stored");
            assertTrue(stored.isLocalCacheConfig());
            assertEquals("a1", stored.getAdConfig().get(0).getAdId());
            assertEquals("stored", stored.getAdConfig().get(0).getAdPositionID());
            assertEquals(-1, loadPosition("never-stored"));
        } finally {
            System.clearProperty("server.address");
        }
    }
}
