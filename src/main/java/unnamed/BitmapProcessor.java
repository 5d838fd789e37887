package unnamed;

import android.graphics.Bitmap;

/**
 * <p>位图处理接口.</p>
 */
public interface BitmapProcessor {

    /**
     * <p>对获得的位图数据进行处理.</p>
     *
     * @param bm 原始位图
     * @return 处理后的位图
     */
    Bitmap process(Bitmap bm);
}
