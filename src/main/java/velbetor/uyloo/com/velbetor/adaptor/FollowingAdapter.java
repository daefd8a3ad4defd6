/*
 * Shows the accounts the user follows, with the same binding layout as the follower list. Each row
 * shows the account's name, its XMPP id as the subtitle, a Glide-loaded avatar, and a button
 * always labelled with the following string.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreammodels.GetLiveFollowers;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.FollowersFollowingItemViewBinding;

import java.util.List;

public class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.MyViewHolder> {
    Context context;
    List<GetLiveFollowers.Following> list;

    public FollowingAdapter(Context context, List<GetLiveFollowers.Following> list) {
        this.context = context;
        this.list = list;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        FollowersFollowingItemViewBinding binding;

        public MyViewHolder(FollowersFollowingItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's stored context for inflation, matching the follower adapter.
        FollowersFollowingItemViewBinding binding = FollowersFollowingItemViewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The fixed following label is the only binding step that differs from the follower list.
        holder.binding.btnFollow.setText(context.getResources().getString(R.string.following));
        holder.binding.tvTitle.setText(list.get(position).getName());
        holder.binding.tvSubTitle.setText(list.get(position).getXmppId());

        // Missing or failed avatars fall back to no_profile_image, and demo_slideer shows while
        // the request runs.
        Glide.with(context).load(list.get(position).getImagePath()).error(context.getResources().getDrawable(R.drawable.no_profile_image))
                .placeholder(context.getResources().getDrawable(R.drawable.demo_slideer)).into(holder.binding.shapedImageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
