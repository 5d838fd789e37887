/*
 * Draws a shape stroke whose paint color comes from a keyframe animation, and can add a color
 * filter supplied through a value callback. The constructor passes the stroke's cap, join, miter,
 * opacity, width and dash settings to the base class, then ties the color animation to both this
 * content and the owning layer. addValueCallback routes color and color filter callbacks here
 * after the base class sees them. draw writes the current color and filter into the shared paint
 * before the base class strokes.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public class LottieStrokeContent extends BaseStrokeContent {
  private final String name;
  private final boolean hidden;
  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  @Nullable
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  private final BaseLayer layer;

  public LottieStrokeContent(LottieDrawable lottieDrawable,
      BaseLayer layer, ShapeStroke stroke) {
    super(lottieDrawable, layer, stroke.getCapType().toPaintCap(),
        stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(),
        stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(),
        stroke.getDashOffset());

    this.layer = layer;
    name = stroke.getName();
    hidden = stroke.isHidden();

    colorAnimation = stroke.getColor().createAnimation();
    // Registering this content as a listener lets color keyframe changes reach it as the animation
    // progresses.
    colorAnimation.addUpdateListener(this);
    // The layer drives the animation's progress, so without this the color would stay at its first
    // value.
    layer.addAnimation(colorAnimation);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    // The base class handles its own properties first; only color and color filter are handled
    // below.
    super.addValueCallback(property, callback);
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The old filter animation is removed first so the layer stops advancing an animation no
      // longer read by draw.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      // A null callback clears the filter animation instead of building one around null.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke skips the base draw entirely, so nothing is painted.
    if (hidden) {
      return;
    }
    // Cast to read the color as a primitive int.
    paint.setColor(((ColorKeyframeAnimation)colorAnimation).getIntValue());

    // The filter is only set when a callback has supplied one.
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
