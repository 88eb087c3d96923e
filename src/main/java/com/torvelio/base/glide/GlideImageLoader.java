package com.torvelio.base.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image address into one ImageView with Glide.
 */
public class GlideImageLoader {
    public ImageView mImageView;

    public GlideImageLoader(ImageView imageView) {
        this.mImageView = imageView;
    }

    public static GlideImageLoader create(ImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    public void load(String url, RequestOptions options) {
        Glide.with(mImageView.getContext()).load(url).apply(options).into(mImageView);
    }
}
