/*
 * Image loader for the com.youth.banner library that loads each path with Glide. Images are
 * centre-cropped, stored in the disk cache as both originals and transformed results, and
 * requested at high priority. The same drawable is shown while loading and on error.
 */
package com.melladex.warmHome.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melladex.warmHome.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderBanner extends ImageLoader {
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.mipmap.default_img_1_3)
            .error(R.mipmap.default_img_1_3)
            .priority(Priority.HIGH);

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A thumbnail request at one tenth of the size is shown until the full image arrives.
        Glide.with(context).load(path).thumbnail(0.1f).apply(options).into(imageView);
    }
}
