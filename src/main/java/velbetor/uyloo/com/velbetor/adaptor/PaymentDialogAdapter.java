/*
 * Shows PaymentOption rows, each with a title and an icon, and passes a tapped row to an
 * ItemListener. Each holder registers itself as its row's click listener once. onBindViewHolder
 * stores the current option and a 1-based id in the holder, so a click reports the option
 * currently shown. With a null listener, taps do nothing.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.wrapper.PaymentOption;

import com.galbeto.velbetor.R;

import java.util.List;

public class PaymentDialogAdapter extends RecyclerView.Adapter<PaymentDialogAdapter.ViewHolder>{
    private List<PaymentOption> mItems;
    private ItemListener mListener;
    public PaymentDialogAdapter(List<PaymentOption> items, ItemListener listener) {
        this.mItems = items;
        this.mListener = listener;
    }
    //    onCreateViewHolder() method that handles creating the view by inflating the row layout
    @Override
    public PaymentDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentDialogAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_dialog_adapter_layout, parent, false));
    }
    //     onBindViewHolder() to setup the ViewHolder with data
    @Override
    public void onBindViewHolder(PaymentDialogAdapter.ViewHolder viewHolder, int i) {
        // The id is the position plus one, so the first option reports id 1.
        viewHolder.setData(mItems.get(i), i+1);
    }
    @Override
    public int getItemCount() {
        return mItems.size();
    }
    public interface ItemListener {
        /**
         * Receives the tapped option and its 1-based position.
         */
        void onItemClick(PaymentOption PaymentOption, int id);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView textView;
        ImageView ivIcon;
        /**
         * Overwritten on every bind together with item, so both always describe the row currently
         * shown.
         */
        int id;
        PaymentOption item;
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.textView);
            ivIcon=itemView.findViewById(R.id.ivIcon);
        }
        void setData(PaymentOption item, int id) {
            this.item = item;
            this.id = id;
            textView.setText(item.getTitle());
            ivIcon.setImageResource(item.getIcon());
        }
        @Override
        public void onClick(View view) {
            // With no listener, the tap is ignored.
            if (mListener != null) mListener.onItemClick(item, id);
        }
    }
}
