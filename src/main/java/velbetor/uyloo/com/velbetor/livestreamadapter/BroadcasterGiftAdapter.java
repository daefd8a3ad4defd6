package velbetor.uyloo.com.velbetor.livestreamadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreammodels.BroadcasterResponse;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.BroadcasterSingleLayourBinding;

import java.util.ArrayList;

/**
 * Reuses the broadcaster row layout, filled from top gift senders instead of top broadcasters. The
 * list is kept by reference and must be in rank order.
 */
public class BroadcasterGiftAdapter extends RecyclerView.Adapter<BroadcasterGiftAdapter.ViewHolder> {
    private final ArrayList<BroadcasterResponse.TopGiftSender> broadcasterlist;
    private final Context context;

    public BroadcasterGiftAdapter(Context context, ArrayList<BroadcasterResponse.TopGiftSender> broadcasterlist) {
        this.context = context;
        this.broadcasterlist = broadcasterlist;
    }

    @NonNull
    @Override
    public BroadcasterGiftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BroadcasterSingleLayourBinding binding= BroadcasterSingleLayourBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rank is 1-based: position 0 shows "1".
        holder.livesessionuserprofileBinding.number.setText(String.valueOf(position+1));
        Glide.with(context)
                .load(broadcasterlist.get(position).getImagePath()).
                error(context.getResources ().
                        getDrawable(R.drawable.no_profile_image))
                .placeholder(context.getResources ()
                        .getDrawable(R.drawable.no_profile_image))
                .into(holder.livesessionuserprofileBinding.image);
        // Shown as name and age joined by ", ", for example "<name>, 24".
        holder.livesessionuserprofileBinding.username.setText(broadcasterlist.get(position).getName()+", "+broadcasterlist.get(position).getAge());
        // The raw count is printed unshortened, so 1500 shows "1500". BroadcasterAdapter passes
        // the same value through prettyCount.
        holder.livesessionuserprofileBinding.diamond.setText(String.valueOf(broadcasterlist.get(position).getGiftReceivedDiamondCount()));
    }

    @Override
    public int getItemCount() {
        return broadcasterlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final BroadcasterSingleLayourBinding livesessionuserprofileBinding;

        ViewHolder(BroadcasterSingleLayourBinding livesessionuserprofileBinding) {
            super(livesessionuserprofileBinding.getRoot());
            this.livesessionuserprofileBinding = livesessionuserprofileBinding;

        }
    }
}
