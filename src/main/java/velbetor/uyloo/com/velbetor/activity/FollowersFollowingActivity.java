/*
 * Hosts two tabs, followers and following, in a view pager, and offers a static CallApi helper
 * that fetches the stored user's live followers and fills views handed to it. CallApi sends a JSON
 * body with the user id through Retrofit asynchronously. The callback picks the followers or
 * following list by the tab argument and either sets an adapter on the RecyclerView or shows the
 * message layout with the supplied text. The activity itself never calls CallApi; it only sets up
 * the tabs.
 */
package velbetor.uyloo.com.velbetor.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.adaptor.FollowerAdapter;
import velbetor.uyloo.com.velbetor.adaptor.FollowingAdapter;
import velbetor.uyloo.com.velbetor.adaptor.ViewPagerFragmentAdapter;
import velbetor.uyloo.com.velbetor.fragment.FollowersFragment;
import velbetor.uyloo.com.velbetor.fragment.FollowingFragment;
import velbetor.uyloo.com.velbetor.livestreammodels.GetLiveFollowers;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.ActivityFollowersFollowingBinding;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowersFollowingActivity extends AppCompatActivity {

    ActivityFollowersFollowingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFollowersFollowingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Tapping this text view leaves the screen like the back key.
        binding.tvProile.setOnClickListener(view -> onBackPressed());

        // With this behavior only the visible fragment is resumed; the off-screen one is held at
        // STARTED.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // CallApi treats tab 0 as followers and any other value as following.
        adapter.addFragment(new FollowersFragment(0), getResources().getString(R.string.followers));
        adapter.addFragment(new FollowingFragment(1), getResources().getString(R.string.following));
        binding.viewPager.setAdapter(adapter);

        // Posting defers the tab setup to the view's message queue, so it runs after onCreate
        // returns and the pager already has its adapter.
        binding.viewPager.post(() -> binding.tabLayout.setupWithViewPager(binding.viewPager));
    }

    /**
     * The caller supplies every view to update, so the helper holds no state and can be used from
     * any screen that has these views.
     */
    public static void CallApi(Context context, RecyclerView rv, int tab, TextView textView, LinearLayout layout, String string) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The id comes from the "DOCTOR_USER_ID" preference, defaulting to 0, and is sent as a
            // string, so 42 becomes {"UserId":"42"}.
            jsonObject.put("UserId", String.valueOf(UtilityMethods.getIntInPref(context, "DOCTOR_USER_ID", 0)));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            Call<GetLiveFollowers> call = RetrofitClient.getApiService().getLiveFollowers(body);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callback on the main thread, so the views can be changed directly inside it.
            call.enqueue(new Callback<GetLiveFollowers>() {
                @Override
                public void onResponse(Call<GetLiveFollowers> call, Response<GetLiveFollowers> response) {
                    if (response.isSuccessful()) {
                        // This is the status field in the response body, checked only after the
                        // HTTP call itself succeeded.
                        if (response.body().getStatus() == 200) {
                            if (tab == 0) {
                                // An empty list shows the message layout and leaves the
                                // RecyclerView's existing adapter in place.
                                if (response.body().getFollowers().size() == 0) {
                                    layout.setVisibility(View.VISIBLE);
                                    textView.setText(string);
                                } else {
                                    rv.setAdapter(new FollowerAdapter(context, response.body().getFollowers()));
                                    layout.setVisibility(View.GONE);
                                }
                            } else {
                                if (response.body().getFollowing().size() == 0) {
                                    layout.setVisibility(View.VISIBLE);
                                    textView.setText(string);
                                } else {
                                    rv.setAdapter(new FollowingAdapter(context, response.body().getFollowing()));
                                    layout.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Only this branch hides the RecyclerView; neither success branch sets
                            // it visible again.
                            layout.setVisibility(View.VISIBLE);
                            textView.setText(string);
                            rv.setVisibility(View.GONE);
                        }

                    } else {
                        // An HTTP error response is only logged and leaves the views as they were.
                        Log.e("TAG1", "false");
                    }

                }

                @Override
                public void onFailure(Call<GetLiveFollowers> call, Throwable t) {
                    // A network or parsing failure shows a toast and changes no views.
                    Toast.makeText(context, "Something went wrong Get Profile...Please try later!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            // Only the put call can throw here, and then no request is sent.
            e.printStackTrace();
        }
    }
}
