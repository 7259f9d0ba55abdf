// Stand-in for the MVPArms framework, written from this app's calls: loads an ImageConfigImpl with Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context ctx, ImageConfigImpl config) {
        RequestBuilder<Drawable> request = Glide.with(ctx).load(config.getUrl());
        switch (config.getCacheStrategy()) {
            case 0:
                request = request.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            case 1:
                request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                request = request.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                request = request.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            default:
                request = request.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
        }
        if (config.getImageRadius() > 0) {
            request = request.transform(new RoundedCorners(config.getImageRadius()));
        }
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        // No null checks run before this point, unlike MVPArms, which checks the context, config
        // and ImageView first; here a null ImageView fails inside Glide's into().
        request.into(config.getImageView());
    }
}
