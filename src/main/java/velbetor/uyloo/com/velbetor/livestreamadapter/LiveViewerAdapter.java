/*
 * Fills a list of stream viewers, with one row per viewer showing photo, name with age, and city.
 * The list passed in is held by reference, so the owner updates that list and then notifies the
 * adapter.
 */
package velbetor.uyloo.com.velbetor.livestreamadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreammodels.LiveViewerResponse;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.databinding.DialogViewRecyclerSingleItemBinding;

import java.util.ArrayList;

public class LiveViewerAdapter extends RecyclerView.Adapter<LiveViewerAdapter.ViewHolder> {
    private Context context;
    private ArrayList<LiveViewerResponse.LiveSessionsViwerItem> viewerlist;

    public LiveViewerAdapter(Context context, ArrayList<LiveViewerResponse.LiveSessionsViwerItem> viewerlist) {
        this.context = context;
        this.viewerlist = viewerlist;
    }


    @NonNull
    @Override
    public LiveViewerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row view itself.
        DialogViewRecyclerSingleItemBinding binding = DialogViewRecyclerSingleItemBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewerAdapter.ViewHolder holder, int position) {

        // Only the image path goes to Glide, with no placeholder or fallback drawable.
        Glide.with(context).load(viewerlist.get(position).getImagePath()).into(holder.binding.imageView);
        // Name and age are joined as "name, age", so age 24 gives "name, 24"; string concatenation
        // turns a null part into the text null.
        String nameage=viewerlist.get(position).getName()+", "+viewerlist.get(position).getAge();
        holder.binding.nameAge.setText(nameage);
        // On a null city the view is cleared, so a recycled row does not keep the previous
        // viewer's city.
        if (viewerlist.get(position).getCity() != null) {
            holder.binding.city.setText(viewerlist.get(position).getCity());
        } else {
            holder.binding.city.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return viewerlist.size();
    }

    /**
     * Wraps the row binding so each bind reaches the row's views directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final DialogViewRecyclerSingleItemBinding binding;

        ViewHolder(DialogViewRecyclerSingleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
