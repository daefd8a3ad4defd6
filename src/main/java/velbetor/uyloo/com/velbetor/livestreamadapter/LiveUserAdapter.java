/*
 * Lists the current live sessions as tiles showing the host's image, diamond, viewer and like
 * counts, name and city. Tapping a tile starts WatchActivity with the whole session item under the
 * "streamdetail" extra, which is how that screen receives the stream to open. The session list is
 * held by reference and read on every bind, so the owner must notify the adapter after changing
 * it.
 */
package velbetor.uyloo.com.velbetor.livestreamadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreamactivity.WatchActivity;
import velbetor.uyloo.com.velbetor.livestreammodels.LiveSessionModelResponse;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.databinding.LivesessionuserprofileBinding;

import java.util.ArrayList;

public class LiveUserAdapter extends RecyclerView.Adapter<LiveUserAdapter.ViewHolder> {
    private final ArrayList<LiveSessionModelResponse.LiveSessionsItem> liveSessions;
    /**
     * This context is used both to inflate the rows and to start WatchActivity when a tile is
     * tapped.
     */
    private final Context context;

    public LiveUserAdapter(Context context,ArrayList<LiveSessionModelResponse.LiveSessionsItem>liveSessions) {
        this.context = context;
        this.liveSessions = liveSessions;
    }

    @NonNull
    @Override
    public LiveUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LivesessionuserprofileBinding binding= LivesessionuserprofileBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveUserAdapter.ViewHolder holder, int position) {
        Glide.with(context).load(liveSessions.get(position).getImagePath()).into(holder.livesessionuserprofileBinding.image);
        // The diamond count is converted with Integer.valueOf and shortened by prettyCount, while
        // the viewer and like counts below are shown as plain numbers.
        holder.livesessionuserprofileBinding.diamondCount.setText(UtilityMethods.prettyCount(Integer.valueOf(liveSessions.get(position).getDiamondCount())));
        holder.livesessionuserprofileBinding.viewCount.setText(String.valueOf(liveSessions.get(position).getViewerCount()));
        holder.livesessionuserprofileBinding.heartsCount.setText(String.valueOf(liveSessions.get(position).getLikeCount()));
        holder.livesessionuserprofileBinding.username.setText(String.valueOf(liveSessions.get(position).getName()));
        holder.livesessionuserprofileBinding.userCity.setText(String.valueOf(liveSessions.get(position).getCity()));
        // putExtra only accepts this item as a Serializable or Parcelable, so LiveSessionsItem
        // must stay one of these for this line to compile and for WatchActivity to read it back
        // under the same key.
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, WatchActivity.class).putExtra("streamdetail",liveSessions.get(position))));

    }

    @Override
    public int getItemCount() {
        return liveSessions.size();
    }


    /**
     * Holds the row binding so each bind reaches the tile's views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final LivesessionuserprofileBinding livesessionuserprofileBinding;

        ViewHolder(LivesessionuserprofileBinding livesessionuserprofileBinding) {
            super(livesessionuserprofileBinding.getRoot());
            this.livesessionuserprofileBinding = livesessionuserprofileBinding;

        }
    }
}
