/*
 * Shows the gift catalogue as rows with each gift's image, title and diamond price. Tapping a row
 * passes that gift item to WatchActivity.BuyGift. The adapter must therefore be built with a
 * WatchActivity as its context, because any other context makes the cast in the click handler
 * throw ClassCastException.
 */
package velbetor.uyloo.com.velbetor.livestreamadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreamactivity.WatchActivity;
import velbetor.uyloo.com.velbetor.livestreammodels.GetAllGiftResponse;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.SingleGiftLayoutBinding;

import java.util.ArrayList;

public class GetAllGiftsAdapter extends RecyclerView.Adapter<GetAllGiftsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, so the caller's later edits to this list show only after a notify call.
     */
    private ArrayList<GetAllGiftResponse.GiftListItem> gifts;

    public GetAllGiftsAdapter(Context context, ArrayList<GetAllGiftResponse.GiftListItem> gifts) {
        this.context=context;
        this.gifts=gifts;
    }

    @Override
    public GetAllGiftsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleGiftLayoutBinding binding= SingleGiftLayoutBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewHolder(binding);
    }
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // A buy_gift_card placeholder shows while the image loads, and the user drawable replaces
        // it if the load fails.
        Glide.with(context)
                .load(gifts.get(position).getGiftImage())
                .error(R.drawable.user)
                .placeholder(context.getResources().getDrawable(R.drawable.buy_gift_card))
                .into(holder.binding.userPic);
        holder.binding.giftName.setText(gifts.get(position).getGiftTitle());
        // The diamond count goes through Integer.valueOf before prettyCount formats it for the
        // price label.
        holder.binding.giftPrice.setText(UtilityMethods.prettyCount(Integer.valueOf(gifts.get(position).getDiamondCount())));
        // The handler uses the position captured at bind time to choose the gift that is bought.
        holder.binding.getRoot().setOnClickListener(view -> ((WatchActivity)context).BuyGift(gifts.get(position)));
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SingleGiftLayoutBinding binding;

        ViewHolder(SingleGiftLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
