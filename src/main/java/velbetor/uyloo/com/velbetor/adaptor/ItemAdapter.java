/*
 * Shows a list of strings in bottom-sheet rows and reports taps to an optional listener. On bind,
 * each holder stores its text and a one-based id. Its click handler then passes those stored
 * values to the listener.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbeto.velbetor.R;

import java.util.List;

public class ItemAdapter
        extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private List<String> mItems;
    private ItemListener mListener;

    public ItemAdapter(List<String> items, ItemListener listener) {
        this.mItems = items;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_sheet_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Ids are one-based: the first item gets id 1, not 0.
        holder.setData(mItems.get(position), position + 1);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface ItemListener {
        void onItemClick(String item, int id);
    }

    class ViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView textView;

        String item;

        int id;

        ViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);

            textView = itemView.findViewById(R.id.textView);
        }

        /**
         * Kept on the holder so a tap reports the values from the most recent bind, even after the
         * holder is recycled.
         */
        void setData(String item, int id) {
            this.item = item;
            this.id = id;

            textView.setText(item);
        }

        @Override
        public void onClick(View view) {
            // A null listener is allowed; taps are then ignored.
            if (mListener != null) {
                mListener.onItemClick(item, id);
            }
        }
    }
}
