/*
 * Shows Stickers as bitmaps in a RecyclerView and reports a tapped sticker's name and 1-based
 * position to an ItemListener. Each holder registers itself as its row's click listener once.
 * onBindViewHolder stores the current sticker and id in the holder, so a click reports the sticker
 * currently shown. With a null listener, taps do nothing.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.wrapper.Stickers;

import com.galbeto.velbetor.R;

import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder>{
    private List<Stickers> mItems;
    private ItemListener mListener;
    public StickerAdapter(List<Stickers> items, ItemListener listener) {
        this.mItems = items;
        this.mListener = listener;
    }
    //    onCreateViewHolder() method that handles creating the view by inflating the row layout

    @Override
    public StickerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker_adapter_layout, parent, false));
    }
    //     onBindViewHolder() to setup the ViewHolder with data
    @Override
    public void onBindViewHolder(StickerAdapter.ViewHolder viewHolder, int i) {
        // The id is the position plus one, so the first sticker reports id 1.
        viewHolder.setData(mItems.get(i), i+1);
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }
    public interface ItemListener {
        /**
         * The first argument receives the tapped sticker's getName() and the second its 1-based
         * position.
         */
        void onItemClick(String random, int id);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView ivSticker;
        int id;
        Stickers item;
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ivSticker = (ImageView) itemView.findViewById(R.id.ivSticker);
        }
        void setData(Stickers item, int id) {
            this.item = item;
            this.id = id;
            // The bitmap is set directly from the model with no loading library, so it must
            // already be in memory.
            ivSticker.setImageBitmap(item.getImage());
        }
        @Override
        public void onClick(View view) {
            // With no listener, the tap is ignored.
            if (mListener != null) mListener.onItemClick(item.getName(), id);
        }
    }
}
