package velbetor.uyloo.com.velbetor.adaptor;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import velbetor.uyloo.com.velbetor.fragment.ChatListFragment;
import velbetor.uyloo.com.velbetor.fragment.GetNewByUserFragment;
import velbetor.uyloo.com.velbetor.fragment.LiveStreamFragment;
import velbetor.uyloo.com.velbetor.fragment.MeetMyMatchFragment;
import velbetor.uyloo.com.velbetor.fragment.TabFragment;
import velbetor.uyloo.com.velbetor.fragment.VideoCardFragment;

/**
 * The five pages of TabFragment, in the order of its titles: 0 Near Me, 1 Meet My Match,
 * 2 Live Streaming, 3 Chats, 4 Videos. Tabs show icons only (TabFragment sets them), so no page
 * title is given.
 */
public class HomeTabAdapter extends FragmentPagerAdapter {

    public HomeTabAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new GetNewByUserFragment();
            case 1:
                return new MeetMyMatchFragment();
            case 2:
                return new LiveStreamFragment();
            case 3:
                return new ChatListFragment();
            default:
                return new VideoCardFragment();
        }
    }

    @Override
    public int getCount() {
        return TabFragment.int_items;
    }
}
