/*
 * Inflates the followers layout and gives its list, error text and error layout to
 * FollowersFollowingActivity.CallApi, which fills them; the fragment holds no list data of its
 * own.
 */
package velbetor.uyloo.com.velbetor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import velbetor.uyloo.com.velbetor.activity.FollowersFollowingActivity;

import com.galbeto.velbetor.databinding.FragmentFollowersBinding;

public class FollowersFragment extends Fragment {

    int type;
     FragmentFollowersBinding binding;

    /**
     * No-argument constructor, the one the framework uses when it recreates the fragment; type
     * stays 0 here.
     */
    public FollowersFragment()
    {
    }

    public FollowersFragment(int type)
    {
        this.type=type;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= FragmentFollowersBinding.inflate(getLayoutInflater());
        // Passes 0 where FollowingFragment passes 1, together with the message for an empty
        // result.
        FollowersFollowingActivity.CallApi(requireContext(),binding.rvFollower,0,binding.errorText,binding.errorLayout,"No Followers found");
        return binding.getRoot();
    }
}
