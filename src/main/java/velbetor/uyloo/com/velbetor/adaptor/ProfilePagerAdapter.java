/*
 * Pages through a user's images in a ViewPager, with one inflated e_profile_image page per entry
 * whose image is loaded by path through Picasso. Tapping a page opens GalleryActivity with the
 * tapped position and the full image list. The page's root view is the key object returned from
 * instantiateItem, and isViewFromObject and destroyItem cast that key to LinearLayout, so the
 * layout's root must be a LinearLayout.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import velbetor.uyloo.com.velbetor.activity.GalleryActivity;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProfilePagerAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    ArrayList<UserImages> images;

    public ProfilePagerAdapter(Context context, ArrayList<UserImages> images) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images=images;

    }

    @Override
    public int getCount() {
        return images.size();

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with attachToRoot false and added by hand, so the same view can be returned as
        // the page key.
        View itemView = mLayoutInflater.inflate(R.layout.e_profile_image, container, false);

        container.addView(itemView);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.img);
        imageView.setImageResource(R.drawable.no_profile_image);

        Picasso.with(mContext)
                .load(images.get(position).getImagePath())
                .noFade()
                .placeholder(R.drawable.images)
                .error(R.drawable.images)
                .into(imageView);

        // The position is stored as a string tag and parsed back on click; page 2 is tagged "2".
        itemView.setTag("" + position);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos=Integer.parseInt(v.getTag().toString());
                Intent intent= new Intent(mContext, GalleryActivity.class);
                intent.putExtra("position",pos);
                // putParcelableArrayListExtra accepts this list only because UserImages is
                // Parcelable.
                intent.putParcelableArrayListExtra("images",images);
                mContext.startActivity(intent);
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((LinearLayout) object);

    }
}
