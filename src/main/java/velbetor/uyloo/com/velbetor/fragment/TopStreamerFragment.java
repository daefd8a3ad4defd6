/*
 * Fetches one ranking reply from the API and shows either its top broadcasters (when type is 0) or
 * its top gift senders (any other type). onCreateView restores type from the arguments, inflates
 * the binding and calls initView, which sets up the list and starts the request. The callback
 * stores the reply in profileResponse, fills up to three podium slots from the first entries, and
 * hands the full list to a RecyclerView adapter. The list helpers read profileResponse, so it must
 * be assigned before they run.
 */
package velbetor.uyloo.com.velbetor.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static velbetor.uyloo.com.velbetor.util.UtilityMethods.prettyCount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import velbetor.uyloo.com.velbetor.livestreamadapter.BroadcasterAdapter;
import velbetor.uyloo.com.velbetor.livestreamadapter.BroadcasterGiftAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.BroadcasterResponse;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.FragmentTopStreamerBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopStreamerFragment extends Fragment {
    FragmentTopStreamerBinding binding;
    /**
     * Selects the list to show: 0 means top broadcasters and every other value means top gift
     * senders. It is reassigned from the arguments in onCreateView, so the value survives the
     * system rebuilding the fragment through the empty constructor.
     */
    int type;

    /**
     * Holds the last reply whose body status was 200. It is shared with getTopBroadCastersList and
     * getTopGiftSenderList, which copy their rows from it.
     */
    BroadcasterResponse profileResponse;

    /**
     * For the system, which recreates the fragment with its arguments.
     */
    public TopStreamerFragment() {
    }

    /**
     * Puts type into the arguments bundle under "type" as well as the field, because onCreateView
     * reads it back from the bundle.
     */
    public TopStreamerFragment(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // requireArguments throws IllegalStateException when no arguments were set, so a fragment
        // built directly with the empty constructor fails here.
        type = requireArguments().getInt("type");
        // Inflates without a parent and returns the root, which the fragment manager attaches to
        // the container.
        binding = FragmentTopStreamerBinding.inflate(getLayoutInflater());
        initView();
        return binding.getRoot();
    }

    private void initView() {

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Declares that item changes never resize the RecyclerView itself, which lets it skip
        // relayout of its bounds.
        binding.recyclerView.setHasFixedSize(true);
        // The request is sent again each time the view is created, for example after returning
        // from the back stack.
        getBroadcater();
    }

    private void getBroadcater() {
        try {
            // The spinner stays visible and the content stays hidden until either callback runs.
            binding.progressBar.setVisibility(VISIBLE);
            binding.parentLayout.setVisibility(GONE);
            // enqueue runs the call off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, where touching the views is allowed.
            RetrofitClient.getApiService().getBroadCatster().enqueue(new Callback<BroadcasterResponse>() {
                @Override
                public void onResponse(Call<BroadcasterResponse> call, Response<BroadcasterResponse> response) {
                    // A reply that comes after the fragment left its screen is dropped.
                    if (!isAdded()) return;
                    // The spinner is hidden for every response. An unsuccessful HTTP code or a
                    // null body only reaches this point and then shows no message.
                    binding.progressBar.setVisibility(GONE);
                    binding.parentLayout.setVisibility(VISIBLE);
                    if (response.isSuccessful() && response.body() != null) {
                        // This checks the status field inside the body, not the HTTP code. Any
                        // other value ends in the toast below.
                        if (response.body().getStatus() == 200) {
                            profileResponse = response.body();
                            if (type == 0) {
                                // An empty list shows the error layout and hides the list,
                                // returning before any podium slot is filled.
                                if (profileResponse.getTopBroadCasters().size() == 0) {
                                    binding.errorLayout.setVisibility(VISIBLE);
                                    binding.recyclerView.setVisibility(GONE);
                                    binding.textError.setText("No top Stremers available");
                                    return;
                                } else if (profileResponse.getTopBroadCasters().size() == 1) {
                                    getTopBroadCastersList();
                                    getProfile(profileResponse.getTopBroadCasters().get(0).getImagePath(), binding.firstImage);
                                    binding.firstName.setText(profileResponse.getTopBroadCasters().get(0).getName());
                                    binding.firstLikes.setText(prettyCount(profileResponse.getTopBroadCasters().get(0).getGiftReceivedDiamondCount()));
                                } else if (profileResponse.getTopBroadCasters().size() == 2) {
                                    getTopBroadCastersList();
                                    getProfile(profileResponse.getTopBroadCasters().get(0).getImagePath(), binding.firstImage);
                                    getProfile(profileResponse.getTopBroadCasters().get(1).getImagePath(), binding.secondImage);
                                    binding.secondName.setText(profileResponse.getTopBroadCasters().get(1).getName());
                                    binding.secondLikes.setText(prettyCount(profileResponse.getTopBroadCasters().get(1).getGiftReceivedDiamondCount()));
                                    binding.firstName.setText(profileResponse.getTopBroadCasters().get(0).getName());
                                    binding.firstLikes.setText(prettyCount(profileResponse.getTopBroadCasters().get(0).getGiftReceivedDiamondCount()));
                                } else {
                                    getTopBroadCastersList();
                                    getProfile(profileResponse.getTopBroadCasters().get(0).getImagePath(), binding.firstImage);
                                    getProfile(profileResponse.getTopBroadCasters().get(1).getImagePath(), binding.secondImage);
                                    getProfile(profileResponse.getTopBroadCasters().get(2).getImagePath(), binding.thirdImage);
                                    binding.secondName.setText(profileResponse.getTopBroadCasters().get(1).getName());
                                    binding.secondLikes.setText(prettyCount(profileResponse.getTopBroadCasters().get(1).getGiftReceivedDiamondCount()));
                                    binding.firstName.setText(profileResponse.getTopBroadCasters().get(0).getName());
                                    binding.firstLikes.setText(prettyCount(profileResponse.getTopBroadCasters().get(0).getGiftReceivedDiamondCount()));
                                    binding.thirdName.setText(profileResponse.getTopBroadCasters().get(2).getName());
                                    binding.thirdLikes.setText(prettyCount(profileResponse.getTopBroadCasters().get(2).getGiftReceivedDiamondCount()));
                                }
                            } else {
                                // Mirrors the broadcaster path for gift senders, with the same
                                // empty, one, two and three-plus cases. The shown count also comes
                                // from getGiftReceivedDiamondCount.
                                if (profileResponse.getTopGiftSender().size() == 0) {
                                    binding.errorLayout.setVisibility(VISIBLE);
                                    binding.recyclerView.setVisibility(GONE);
                                    binding.textError.setText("No top Gifters available");
                                    return;
                                } else if (profileResponse.getTopGiftSender().size() == 1) {
                                    getTopGiftSenderList();
                                    getProfile(profileResponse.getTopGiftSender().get(0).getImagePath(), binding.firstImage);
                                    binding.firstName.setText(profileResponse.getTopGiftSender().get(0).getName());
                                    binding.firstLikes.setText(prettyCount(profileResponse.getTopGiftSender().get(0).getGiftReceivedDiamondCount()));
                                } else if (profileResponse.getTopGiftSender().size() == 2) {
                                    getTopGiftSenderList();
                                    getProfile(profileResponse.getTopGiftSender().get(0).getImagePath(), binding.firstImage);
                                    getProfile(profileResponse.getTopGiftSender().get(1).getImagePath(), binding.secondImage);
                                    binding.secondName.setText(profileResponse.getTopGiftSender().get(1).getName());
                                    binding.secondLikes.setText(prettyCount(profileResponse.getTopGiftSender().get(1).getGiftReceivedDiamondCount()));
                                    binding.firstName.setText(profileResponse.getTopGiftSender().get(0).getName());
                                    binding.firstLikes.setText(prettyCount(profileResponse.getTopGiftSender().get(0).getGiftReceivedDiamondCount()));
                                } else {
                                    getTopGiftSenderList();
                                    getProfile(profileResponse.getTopGiftSender().get(0).getImagePath(), binding.firstImage);
                                    getProfile(profileResponse.getTopGiftSender().get(1).getImagePath(), binding.secondImage);
                                    getProfile(profileResponse.getTopGiftSender().get(2).getImagePath(), binding.thirdImage);
                                    binding.secondName.setText(profileResponse.getTopGiftSender().get(1).getName());
                                    binding.secondLikes.setText(prettyCount(profileResponse.getTopGiftSender().get(1).getGiftReceivedDiamondCount()));
                                    binding.firstName.setText(profileResponse.getTopGiftSender().get(0).getName());
                                    binding.firstLikes.setText(prettyCount(profileResponse.getTopGiftSender().get(0).getGiftReceivedDiamondCount()));
                                    binding.thirdName.setText(profileResponse.getTopGiftSender().get(2).getName());
                                    binding.thirdLikes.setText(prettyCount(profileResponse.getTopGiftSender().get(2).getGiftReceivedDiamondCount()));
                                }
                            }
                        } else {
                            // Reached when the body exists but its status is not 200.
                            // profileResponse keeps any earlier value.
                            Toast.makeText(requireContext(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BroadcasterResponse> call, Throwable t) {
                    // Drops the failure when the fragment is detached, since requireContext would
                    // throw there.
                    if (!isAdded()) return;
                    binding.progressBar.setVisibility(GONE);
                    binding.parentLayout.setVisibility(VISIBLE);
                    Toast.makeText(requireContext(), "Something went wrong!!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Glide loads the given path or URL into the view. It shows the no_profile_image drawable
     * while loading and again if the load fails, including for a null path. requireContext throws
     * once the fragment is detached, so callers run only after the isAdded check.
     */
    public void getProfile(String profile, ShapedImageView view) {
        Glide.with(requireContext())
                .load(profile).error(getResources().getDrawable(R.drawable.no_profile_image))
                .placeholder(getResources().getDrawable(R.drawable.no_profile_image)).into(view);
    }

    public void getTopGiftSenderList() {
        // Making the list visible undoes the GONE that an earlier empty reply may have set.
        binding.recyclerView.setVisibility(VISIBLE);
        ArrayList<BroadcasterResponse.TopGiftSender> topBroadCasters =new ArrayList<>();;
        // Copies the rows into a new list, so the adapter gets its own ArrayList rather than the
        // reply's list object.
        topBroadCasters.addAll(profileResponse.getTopGiftSender());
        BroadcasterGiftAdapter adapter = new BroadcasterGiftAdapter(requireContext(), topBroadCasters);
        // A new adapter replaces any previous one, so a repeated reply rebuilds the list instead
        // of appending to it.
        binding.recyclerView.setAdapter(adapter);
    }

    public void getTopBroadCastersList() {
        binding.recyclerView.setVisibility(VISIBLE);
        ArrayList<BroadcasterResponse.TopBroadCaster> topBroadCasters =new ArrayList<>();;
        // Includes the entries already shown on the podium, so the list repeats the top three.
        topBroadCasters.addAll(profileResponse.getTopBroadCasters());

        // Each call builds a fresh adapter from the copy, so the rows reflect only the current
        // profileResponse.
        BroadcasterAdapter adapter = new BroadcasterAdapter(requireContext(), topBroadCasters);
        binding.recyclerView.setAdapter(adapter);
    }
}
