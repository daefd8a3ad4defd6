/*
 * Displays one image in a zoomable PhotoView for a pager page, taking either a local file path or
 * a URL loaded with Picasso from the fragment arguments. Each change of the view matrix is
 * reported to an application-wide zoom callback, and the scale is set to 0 whenever the fragment
 * is hidden.
 */
package velbetor.uyloo.com.velbetor.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import velbetor.uyloo.com.velbetor.BluddleeApplication;
import velbetor.uyloo.com.velbetor.activity.BaseFragment;
import velbetor.uyloo.com.velbetor.imagegestures.PhotoView;
import velbetor.uyloo.com.velbetor.imagegestures.PhotoViewAttacher;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ViewPagerImageFragment extends BaseFragment implements  PhotoViewAttacher.OnMatrixChangedListener {

    private PhotoView imageView;
    private int position;
    private final String TAG = ViewPagerImageFragment.class.getSimpleName();
    PhotoViewAttacher mAttacher;
    private boolean isLocal = false;

    /**
     * Reports not zoomed only when the current scale equals the minimum scale and zoomed at any
     * other scale; when no callback is registered, nothing is reported.
     */
    @Override
    public void onMatrixChanged(RectF rect) {
        if (BluddleeApplication.mZoomCallback == null)
            return;
        if (imageView.getMinimumScale() == imageView.getScale())
            BluddleeApplication.mZoomCallback.isZoomed(false);
        else BluddleeApplication.mZoomCallback.isZoomed(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_view_pager_image, container, false);
        imageView = (PhotoView) v.findViewById(R.id.img_view_pager_detail_activity);
        imageView.setOnMatrixChangeListener(this);
        // Arguments must be set, with "url", "image_position" and "isLocal"; an empty or missing
        // url leaves the view blank.
        Bundle bundle = getArguments();
        position = bundle.getInt("image_position");
        isLocal = bundle.getBoolean("isLocal");

        if (!TextUtils.isEmpty(bundle.getString("url"))) {
            // Both position branches load the image in the same way.
            if (position == 0) {
                if (isLocal) {
                    String pathname = bundle.getString("url");
                    File imgFile = new File(pathname);

                    // A missing file leaves the view blank; decodeFile uses default options and so
                    // decodes the bitmap at full size.
                    if (imgFile.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(),
                                options);

                        imageView.setImageBitmap(myBitmap);
                    }
                } else {
                    Picasso.with(getActivity()).load(bundle.getString("url")).into(this.imageView);
                    // FIT_CENTER is set after the asynchronous Picasso load has been started.
                    this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            } else {
                if (isLocal) {
                    String pathname = bundle.getString("url");
                    File imgFile = new File(pathname);

                    if (imgFile.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();

                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(),
                                options);

                        imageView.setImageBitmap(myBitmap);
                    }
                } else {
                    Picasso.with(getActivity()).load(bundle.getString("url")).into(this.imageView);
                    this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        }
        return v;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d(TAG, "Hidden ! " + position);
        if (hidden) {
            // Only hiding changes the scale, setting it to 0; showing the fragment again does not
            // touch it here.
            imageView.setScale(0);
        }
    }


}
