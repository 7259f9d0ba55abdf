// Stand-in for the MVPArms framework, written from this app's calls: the library that ImageLoader hands the loading to.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context ctx, T config);
}
