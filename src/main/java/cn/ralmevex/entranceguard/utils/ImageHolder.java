/*
 * Holds a RecyclerView item view cast to a Fresco SimpleDraweeView, so adapters can load images
 * into it directly.
 */
package cn.ralmevex.entranceguard.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片显示类
 */
public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);

        // The cast throws ClassCastException if the inflated item view is not a SimpleDraweeView.
        imageView = (SimpleDraweeView) itemView;

    }
}
