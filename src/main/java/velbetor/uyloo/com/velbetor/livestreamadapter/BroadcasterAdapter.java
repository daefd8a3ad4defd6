/*
 * Shows a ranked list of top broadcasters in a RecyclerView, with one inflated row for each entry
 * of the list passed to the constructor. Each bind writes the row's rank, profile image, name with
 * age, and a diamond count formatted by UtilityMethods.prettyCount. The adapter stores the
 * caller's list reference and reads it on every bind, so after changing that list the owner must
 * call a notify method before the rows update.
 */
package velbetor.uyloo.com.velbetor.livestreamadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreammodels.BroadcasterResponse;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.BroadcasterSingleLayourBinding;

import java.util.ArrayList;

public class BroadcasterAdapter extends RecyclerView.Adapter<BroadcasterAdapter.ViewHolder> {
    private final ArrayList<BroadcasterResponse.TopBroadCaster> broadcasterlist;
    private final Context context;

    public BroadcasterAdapter( Context context,ArrayList<BroadcasterResponse.TopBroadCaster> broadcasterlist) {
        this.context = context;
        this.broadcasterlist = broadcasterlist;
    }

    @NonNull
    @Override
    public BroadcasterAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        BroadcasterSingleLayourBinding binding= BroadcasterSingleLayourBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Rank is one-based: position 0 shows 1 and position 4 shows 5, so numbering follows the
        // list order exactly as supplied.
        holder.binding.number.setText(String.valueOf(position+1));
        // The same no_profile_image drawable is used while the image loads and when the load
        // fails, so a missing or broken image path still shows a default picture.
        Glide.with(context)
                .load(broadcasterlist.get(position).getImagePath()).
                error(context.getResources ().
                        getDrawable(R.drawable.no_profile_image))
                .placeholder(context.getResources ()
                        .getDrawable(R.drawable.no_profile_image))
                .into(holder.binding.image);
        // Name and age are joined with a comma, so age 24 reads "name, 24"; string concatenation
        // turns a null name or age into the text null.
        holder.binding.username.setText(broadcasterlist.get(position).getName()+", "+broadcasterlist.get(position).getAge());
        holder.binding.diamond.setText(UtilityMethods.prettyCount(broadcasterlist.get(position).getGiftReceivedDiamondCount()));

    }

    @Override
    public int getItemCount() {
        return broadcasterlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final BroadcasterSingleLayourBinding binding;

        ViewHolder(BroadcasterSingleLayourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
