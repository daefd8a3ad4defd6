/*
 * Shows the user's followers with the layout shared with the following list, using view binding.
 * Each row shows the follower's name, their XMPP id as the subtitle, an avatar loaded through
 * Glide, and a button always labelled with the follower string.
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

public class FollowerAdapter extends RecyclerView.Adapter<FollowerAdapter.MyViewHolder> {
    Context context;
    List<GetLiveFollowers.Follower> list;

    public FollowerAdapter(Context context, List<GetLiveFollowers.Follower> list) {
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
        // Inflates from the stored context rather than the parent's, so that context must be able
        // to inflate themed views.
        LayoutInflater inflater = LayoutInflater.from(context);
        FollowersFollowingItemViewBinding inflate = FollowersFollowingItemViewBinding.inflate(inflater, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Every row gets the same label; only the string resource separates this list from the
        // following list.
        holder.binding.btnFollow.setText(context.getResources().getString(R.string.follower));
        holder.binding.tvTitle.setText(list.get(position).getName());
        holder.binding.tvSubTitle.setText(list.get(position).getXmppId());

        // The demo_slideer drawable shows while loading and no_profile_image replaces it if the
        // load fails.
        Glide.with(context).load(list.get(position).getImagePath()).error(context.getResources().getDrawable(R.drawable.no_profile_image))
                .placeholder(context.getResources().getDrawable(R.drawable.demo_slideer)).into(holder.binding.shapedImageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
