// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper, not served here): only the
// members this app calls. Shows the image on CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Guidelines {
        ON
    }

    public CropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
