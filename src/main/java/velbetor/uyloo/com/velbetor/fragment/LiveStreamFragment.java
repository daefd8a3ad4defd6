/*
 * Shows live sessions fetched from the server in a list, with a button to start going live and
 * menu entries that open the profile and broadcaster screens. onCreateView sets up the list and a
 * progress dialog, then calls GetLiveUsers, which queues an asynchronous Retrofit request. The
 * reply callback dismisses the dialog, stops the pull-to-refresh spinner, and then shows either
 * the sessions or an error layout. Pulling to refresh repeats the same request, and each
 * successful reply clears and refills the shared list.
 */
package velbetor.uyloo.com.velbetor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import velbetor.uyloo.com.velbetor.activity.OwnProfileActivity;
import velbetor.uyloo.com.velbetor.customview.CustomProgressDialog;
import velbetor.uyloo.com.velbetor.livestreamactivity.BroadcasterActivity;
import velbetor.uyloo.com.velbetor.livestreamactivity.GoLiveActivity;
import velbetor.uyloo.com.velbetor.livestreamadapter.LiveUserAdapter;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveSessionModelResponse;
import velbetor.uyloo.com.velbetor.retrofit.RetrofitClient;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.FragmentLiveStreamBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveStreamFragment extends Fragment {
    FragmentLiveStreamBinding binding;
    String TAG=this.getClass().getName();
    private CustomProgressDialog customProgressDialog = null;
    /**
     * Final backing list given to each new LiveUserAdapter; it is cleared and refilled in place
     * rather than replaced.
     */
    private final ArrayList<LiveSessionModelResponse.LiveSessionsItem> list = new ArrayList<>();
    private boolean isFragmentLoaded = false;

    public LiveStreamFragment() {
    }

    public static LiveStreamFragment newInstance() {
        LiveStreamFragment fragment = new LiveStreamFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFragmentLoaded  = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveStreamBinding.inflate(getLayoutInflater());
        binding.golive.setOnClickListener(v ->{
            Intent i = new Intent(requireContext(), GoLiveActivity.class);
            startActivity(i);
        });
        binding.recyclerview.setLayoutManager(
                new LinearLayoutManager(requireContext()));
        binding.recyclerview.setHasFixedSize(true);

        // The dialog is created and shown only while the field is null, so a recreated view reuses
        // the existing instance without showing it again, while every reply still calls dismiss on
        // it.
        if (customProgressDialog == null ){
            customProgressDialog = new CustomProgressDialog(requireActivity());
            customProgressDialog.show();
        }
        // A pull-to-refresh reruns the same request; both callbacks turn the spinner off, whether
        // the request succeeds or fails.
        binding.refresh.setOnRefreshListener(()->{
            GetLiveUsers();
        });

        GetLiveUsers();

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.live_screen_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()){
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.live_profile:
                startActivity(new Intent(requireContext(), OwnProfileActivity.class));
                break;
            case R.id.live_the_best:
                startActivity(new Intent(requireContext(), BroadcasterActivity.class));
                break;
            default:
                break;
        }
        // Both listed items start their activity and then fall through to the superclass result,
        // so the return value does not depend on which item was picked.
        return super.onOptionsItemSelected(item);
    }

    private void GetLiveUsers() {
        try{
            // enqueue runs the call in the background and delivers onResponse or onFailure later
            // on the main thread, so this outer try covers only building and queueing the call,
            // not the handling of the reply.
            RetrofitClient.getApiService().getLiveSessions().enqueue(new Callback<LiveSessionModelResponse>() {
                @Override
                public void onResponse(Call<LiveSessionModelResponse> call, Response<LiveSessionModelResponse> response) {
                    try {
                        // Dialog and spinner are reset before any checks, so they end whatever the
                        // outcome below.
                        customProgressDialog.dismiss();
                        binding.refresh.setRefreshing(false);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                LiveSessionModelResponse data = response.body();
                                // Status code carried inside the body, checked separately from the
                                // HTTP success tested above; any other value is only logged, which
                                // leaves the view as it was.
                                if (data.getStatus() == 200) {
                                    // An empty session list hides the list view and shows the
                                    // error layout instead.
                                    if (data.getLiveSessions().isEmpty()) {
                                        binding.recyclerview.setVisibility(View.GONE);
                                        binding.errorLayout.setVisibility(View.VISIBLE);
                                        list.clear();
                                    } else {
                                        binding.recyclerview.setVisibility(View.VISIBLE);
                                        binding.errorLayout.setVisibility(View.GONE);
                                        list.clear();
                                        list.addAll(data.getLiveSessions());
                                        // A new adapter is created on every successful non-empty
                                        // reply, each wrapping the same list.
                                        binding.recyclerview.setAdapter(new LiveUserAdapter(requireContext(), list));
                                    }
                                } else {
                                    Log.e(TAG, data.getMessage());
                                }
                            } else {
                                Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(requireContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<LiveSessionModelResponse> call, Throwable t) {
                    // On a network or conversion failure the list and error layout are left
                    // unchanged; only the spinner and the dialog are cleared.
                    binding.refresh.setRefreshing(false);
                    Log.e("LiveStreamFragment", String.valueOf(t.getLocalizedMessage()));
                    try {
                        customProgressDialog.dismiss();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e){
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
