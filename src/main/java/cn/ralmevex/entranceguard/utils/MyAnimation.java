/*
 * Spins a view three full turns about its vertical axis over one second, speeding up as it goes.
 * initialize records the view's centre and sets the timing, and applyTransformation then builds
 * each frame's matrix from a Camera rotation about that centre.
 */
package cn.ralmevex.entranceguard.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MyAnimation extends Animation {

    int pivotX;
    int pivotY;

    Camera camera;

    public MyAnimation() {
        camera = new Camera();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2;
        pivotY = height / 2;
        setDuration(1000);
        setInterpolator(new AccelerateInterpolator());
    }


    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // Saving and restoring keeps one frame's rotation from adding to the next.
        camera.save();
        // At full time this gives 1080 degrees; halfway through, the accelerate curve yields 0.25,
        // so 270 degrees.
        camera.rotateY(360 * 3 * interpolatedTime);
        camera.getMatrix(matrix);
        // Shifting to the centre before and back after makes the turn happen about the middle
        // rather than the left edge.
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }
}
