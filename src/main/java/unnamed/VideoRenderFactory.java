package unnamed;

import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;

/** The quiz video's surface: the player library's TextureView. */
public class VideoRenderFactory {

    public static RenderViewFactory create() {
        return TextureRenderViewFactory.create();
    }
}
