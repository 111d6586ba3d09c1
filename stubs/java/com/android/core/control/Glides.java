// Stand-in for the com.android.core library: image loading on Glide 4.
package com.android.core.control;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class Glides {

    private static final Glides instance = new Glides();

    public static Glides getInstance() {
        return instance;
    }

    public void load(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }

    /** Loads a URL or a file path, cropped to a circle. */
    public void loadCircle(Context context, String url, ImageView view, int placeholder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(view);
    }
}
