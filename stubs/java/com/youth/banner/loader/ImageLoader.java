// Stand-in for Banner 1.4.x (com.youth.banner), which no registry serves: the caller loads each
// image (a path, url or resource id as given to setImages) into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
