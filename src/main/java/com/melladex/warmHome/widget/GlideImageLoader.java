/*
 * Adapts the image picker's ImageLoader interface to Glide. Both display methods load a local file
 * path into the given ImageView, show a thumbnail at a tenth of full size first, and fall back to
 * a default drawable on error. The width and height arguments are not used, and clearing the
 * memory cache does nothing.
 */
package com.melladex.warmHome.widget;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melladex.warmHome.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * 类描述：配置imageloader
 */

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is wrapped with File and Uri.fromFile, so it is read as a filesystem path
        // rather than a URL.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径
                .apply(new RequestOptions().error(R.drawable.ic_default_color))
                .thumbnail(0.1f)
                .into(imageView);

    }

    @Override
    public void displayImagePreview(android.app.Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径
                .apply(new RequestOptions().error(R.drawable.ic_default_color))
                .thumbnail(0.1f)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
