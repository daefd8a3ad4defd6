/*
 * Lists the top gift senders using the broadcaster ranking's row layout, with one row for each
 * entry of the list given to the constructor. Each bind fills in the rank, profile image, name
 * with age, and the sender's diamond count. The list reference is held as is, so changes to it
 * only show after a RecyclerView notify call.
 */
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

public class BroadcasterGiftAdapter extends RecyclerView.Adapter<BroadcasterGiftAdapter.ViewHolder> {
    private final ArrayList<BroadcasterResponse.TopGiftSender> giftSenders;
    private final Context context;

    public BroadcasterGiftAdapter(Context context, ArrayList<BroadcasterResponse.TopGiftSender> giftSenders) {
        this.context = context;
        this.giftSenders = giftSenders;
    }

    @NonNull
    @Override
    public BroadcasterGiftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BroadcasterSingleLayourBinding binding= BroadcasterSingleLayourBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 is shown as rank 1, so the ranking depends entirely on the order of the
        // supplied list.
        holder.binding.number.setText(String.valueOf(position+1));
        // Both the loading and the failure case fall back to no_profile_image.
        Glide.with(context)
                .load(giftSenders.get(position).getImagePath()).
                error(context.getResources ().
                        getDrawable(R.drawable.no_profile_image))
                .placeholder(context.getResources ()
                        .getDrawable(R.drawable.no_profile_image))
                .into(holder.binding.image);
        holder.binding.username.setText(giftSenders.get(position).getName()+", "+giftSenders.get(position).getAge());
        // The count goes through String.valueOf, so it appears as the plain number: 15000 stays
        // "15000" rather than the shortened prettyCount form the broadcaster ranking uses.
        holder.binding.diamond.setText(String.valueOf(giftSenders.get(position).getGiftReceivedDiamondCount()));
    }

    @Override
    public int getItemCount() {
        return giftSenders.size();
    }

    /**
     * Keeps the binding so each bind reaches the row views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final BroadcasterSingleLayourBinding binding;

        ViewHolder(BroadcasterSingleLayourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
