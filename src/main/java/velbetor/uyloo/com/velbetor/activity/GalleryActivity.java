/*
 * Shows images passed in the "images" extra as swipeable full-screen pages, opening at the
 * "position" extra. setPager builds the inner PagerAdapter, which creates a ViewPagerImageFragment
 * for each page and passes it the image path, its index and the isLocal flag.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.fragment.ViewPagerImageFragment;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class GalleryActivity  extends BaseActivity {

    private ArrayList<UserImages> images;
    /**
     * Stays false unless the extra is present; every page receives it.
     */
    private boolean isLocal=false;




    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        images = getIntent().getParcelableArrayListExtra("images");
        if(getIntent().hasExtra("isLocal"))
            isLocal=getIntent().getBooleanExtra("isLocal",false);
        setPager();
    }

    private void setPager() {

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), images);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive, so nearby images need not
        // be rebuilt when swiping.
        viewPager.setOffscreenPageLimit(5);
        // Defaults to the first image; it is applied after the adapter is set so the position
        // exists.
        int p = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(p);
    }

    public class PagerAdapter extends FragmentPagerAdapter {

        /**
         * setPager passes the activity's own images list, so this list and the one getItem reads
         * are the same.
         */
        public ArrayList<UserImages> image;

        public PagerAdapter(FragmentManager fm, ArrayList<UserImages> image) {
            super(fm);

            this.image = image;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it holds no fragment for that position,
            // so each page's arguments are set once.
            Fragment frag = new ViewPagerImageFragment();

            Bundle data = new Bundle();
            data.putString("url", images.get(position).getImagePath());
            data.putInt("image_position", position);
            data.putBoolean("isLocal", isLocal);
            frag.setArguments(data);
            return frag;
        }

        @Override
        public int getCount() {
            return image.size();
        }
    }

}
