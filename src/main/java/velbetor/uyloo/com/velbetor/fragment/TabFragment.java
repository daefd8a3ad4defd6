package velbetor.uyloo.com.velbetor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.adaptor.HomeTabAdapter;
import velbetor.uyloo.com.velbetor.customview.CustomViewPager;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.galbeto.velbetor.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Host of the five bottom tabs. It keeps static handles to the tab layout, pager and badge view,
 * and remembers the selected page in MainActivity.pos.
 */
public class TabFragment extends Fragment {
    private static TabFragment instance = null;
    public static TabLayout tabLayout;
    public static CustomViewPager viewPager;
    public static int int_items = 5;
    public  int tabPosition;
    private VelbetorSharedPreference preference;


    /**
     * Chat badge view. Every badge update is skipped while this is null.
     */
    public static TextView tabOne;
    public static TabFragment getInstance() {
        return instance;
    }



    /**
     * Posts to the UI thread, so it may be called from the manageBadge handler or any other
     * thread. Counts below 10 get a space on each side, so 7 shows " 7 " and 12 shows "12". A
     * count of 0 clears and hides the badge.
     */
    public void updateBadage(){

        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tabOne != null) {
                    if (preference.getUserBadage() != 0) {
                        tabOne.setVisibility(View.VISIBLE);
                        if (preference.getUserBadage() < 10) {
                            tabOne.setText(" " + preference.getUserBadage() + " ");
                        } else {
                            tabOne.setText("" + preference.getUserBadage());
                        }
                    } else {
                        tabOne.setText("");
                        tabOne.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaced each time the view is created, so only the latest fragment reacts. A message of
        // any kind triggers a badge refresh. The no-argument Handler binds to the current thread's
        // looper, which is the main thread here.
        UtilityMethods.manageBadge = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                updateBadage();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Updated every time the view is created.
        instance = TabFragment.this;
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
        View rootView = inflater.inflate(R.layout.fragment_tab, null);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(new HomeTabAdapter(getChildFragmentManager()));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // setupWithViewPager rebuilds the tabs from the adapter, so the icons must be set after it
        // in this same runnable. Icon order 0–4 matches the page titles below.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                tabLayout.setupWithViewPager(viewPager);

                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    if (i == 0) {
                        tabLayout.getTabAt(i).setIcon(R.drawable.location_selector);
                    }
                    if (i == 1) {
                        tabLayout.getTabAt(i).setIcon(R.drawable.fav_selector);
                    }
                    if (i == 2) {
                        tabLayout.getTabAt(i).setIcon(R.drawable.live_stream);
                    }
                    if (i == 3) {
                        tabLayout.getTabAt(i).setIcon(R.drawable.chat_selector);
                        tabOne = tabLayout.getTabAt(i).setCustomView(R.layout.custom_tab_textview).getCustomView().findViewById(R.id.tvBadage);
                        updateBadage();
                    }

                    if (i == 4) {
                        tabLayout.getTabAt(i).setIcon(R.drawable.profile_selector);
                    }
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int pos) {
                // Stored so a recreated fragment reopens on the same page.
                MainActivity.pos = pos;

                switch (pos) {
                    case 0:
                        MainActivity.getInstance().getSupportActionBar().setTitle("Near Me");
                        break;
                        case 1:
                        MainActivity.getInstance().getSupportActionBar().setTitle("Meet My Match");
                        break;
                    case 2:
                        MainActivity.getInstance().getSupportActionBar().setTitle("Live Streaming");
                        break;
                    case 3:
                        MainActivity.getInstance().getSupportActionBar().setTitle("Chats");
                        // Refreshes the badge whenever the chat page is opened.
                        updateBadage();

                        break;

                    case 4:
                        MainActivity.getInstance().getSupportActionBar().setTitle("Videos");
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Page 0 is already the pager's start page, so only other pages need restoring.
        if (MainActivity.pos != 0) {
            viewPager.setCurrentItem(MainActivity.pos);
        }
        return rootView;
    }

    /**
     * Same badge logic as updateBadage, but it runs directly since onResume is already on the UI
     * thread.
     */
    @Override
    public void onResume() {
        super.onResume();
            if (tabOne != null) {
                if (preference.getUserBadage() != 0) {
                    tabOne.setVisibility(View.VISIBLE);
                    if (preference.getUserBadage() < 10) {
                        tabOne.setText(" " + preference.getUserBadage() + " ");
                    } else {
                        tabOne.setText("" + preference.getUserBadage());
                    }
                } else {
                    tabOne.setText("");
                    tabOne.setVisibility(View.GONE);
                }
            }
        }


}
