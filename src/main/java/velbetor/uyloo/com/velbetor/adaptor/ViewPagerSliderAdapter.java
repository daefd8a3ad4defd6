/*
 * Pages through intro slides, each showing an IntroModel's title and image. Slides are appended
 * with addSlide, and getCount follows the list size.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import velbetor.uyloo.com.velbetor.models.IntroModel;

import com.galbeto.velbetor.databinding.VipSlideItemViewBinding;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerSliderAdapter extends PagerAdapter {

    List<IntroModel> introModels = new ArrayList<>();

    public void addSlide(IntroModel introModel) {
        introModels.add(introModel);
    }

    @Override
    public int getCount() {
        return introModels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page inflates its own binding, sets the title and uses the image as the background.
        // It then attaches the root to the container and returns that root as the page key, which
        // isViewFromObject matches by identity and destroyItem removes.
        VipSlideItemViewBinding layout = VipSlideItemViewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        layout.tvTitle.setText(introModels.get(position).getTitle());
        layout.ivintoimg.setBackgroundResource(introModels.get(position).getImgDrawableId());
        container.addView(layout.getRoot());
        return layout.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the slide layout's root to be a ViewGroup.
        container.removeView((ViewGroup) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
