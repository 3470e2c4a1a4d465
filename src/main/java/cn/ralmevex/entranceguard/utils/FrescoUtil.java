package cn.ralmevex.entranceguard.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoUtil {

    public static void displayImage(SimpleDraweeView ivImage, Object image) {
        // Integers of zero or less, null, and any type other than Integer or String match no
        // branch and leave the view unchanged.
        if (image instanceof Integer && (Integer) image > 0) {
            displayResImage(ivImage, (Integer) image);
        } else if (image instanceof String) {
            // The test is contains, not startsWith, so a string with either scheme anywhere in it
            // is loaded as a URL.
            if (image.toString().contains("http://")) {
                // No listener is passed here, so no callbacks run for images loaded through
                // displayImage.
                displayUrl(ivImage, image.toString(), null);
            } else if (image.toString().contains("https://")) {
                displayUrl(ivImage, image.toString(), null);
            } else {
                displayLocalImage(ivImage, image.toString());
            }
        }
    }

    public static void displayUrl(SimpleDraweeView ivImage, String image, final FrescoListener frescoListener) {
        // Only final-image and failure events reach the FrescoListener; submit, intermediate and
        // release events are ignored.
        ControllerListener<ImageInfo> controllerListener = new ControllerListener<ImageInfo>() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                if (frescoListener != null) {
                    frescoListener.success();
                    // after() runs once success() has returned.
                    frescoListener.after();
                }
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {

            }

            @Override
            public void onIntermediateImageFailed(String id, Throwable throwable) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (frescoListener != null) {
                    frescoListener.failed();
                    // after() also follows failed(), so it works as a completion hook for either
                    // outcome.
                    frescoListener.after();
                }
            }

            @Override
            public void onRelease(String id) {

            }
        };

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(image))
                .setAutoPlayAnimations(true)
                .setControllerListener(controllerListener);

        AbstractDraweeController controller = controllerBuilder.build();
        // Setting the controller replaces any controller the view already had and starts this
        // load.
        ivImage.setController(controller);
    }

    public static void displayResImage(SimpleDraweeView ivImage, int id) {
        Uri uri = Uri.parse("res:///" + id);
        ivImage.setImageURI(uri);
    }

    public static void displayLocalImage(SimpleDraweeView ivImage, String path) {
        Uri uri = Uri.parse("file://" + path);
        ivImage.setImageURI(uri);
    }

    /**
     * 加载监听者
     */
    public static abstract class FrescoListener {
        /**
         * All three hooks do nothing unless a subclass overrides them.
         */
        public void success() {
        }

        public void failed() {
        }

        public void after() {
        }
    }
}
