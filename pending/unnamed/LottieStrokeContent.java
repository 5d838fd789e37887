package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeStroke;

public class LottieStrokeContent extends BaseStrokeContent {
  private final String name;
  private final boolean hidden;
  private final ValueAnimationBase<Integer, Integer> colorAnimation;
  @Nullable
  private ValueAnimationBase<ColorFilter, ColorFilter> colorFilterAnimation;

  private final LottieAnimationHost layer;

  public LottieStrokeContent(LottieDrawable lottieDrawable,
      LottieAnimationHost layer, ShapeStroke stroke) {
    super(lottieDrawable, layer, stroke.Il1l().toPaintCap(),
        stroke.ii1l1().toPaintJoin(), stroke.Ill1ll(),
        stroke.iiIl(), stroke.lliiI(), stroke.iiI1lIllI(),
        stroke.lliiliI1l());

    this.layer = layer;
    name = stroke.lIiIl1();
    hidden = stroke.i1IIIill();

    colorAnimation = stroke.II1l1Ilii().iIiil1();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback2<T> callback) {
    super.addValueCallback(property, callback);
    if (property == AnimationProperty.COLOR) {
      colorAnimation.setValueCallback((ValueCallback2<Integer>) callback);
    } else if (property == AnimationProperty.COLOR_FILTER) {
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new SimpleValueAnimation<>((ValueCallback2<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    // Cast to read the color as a primitive int.
    paint.setColor(((ColorAnimationValue)colorAnimation).getIntValue());

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return name;
  }
}
