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

/**
 * Gift picker. The context must be a WatchActivity, because a tap casts it to call BuyGift. Any
 * other context throws ClassCastException on the first tap.
 */
public class GetAllGiftsAdapter extends RecyclerView.Adapter<GetAllGiftsAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<GetAllGiftResponse.GiftListItem> coinlist;

    public GetAllGiftsAdapter(Context context, ArrayList<GetAllGiftResponse.GiftListItem> coinlist) {
        this.context=context;
        this.coinlist=coinlist;
    }

    @Override
    public GetAllGiftsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SingleGiftLayoutBinding binding= SingleGiftLayoutBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewHolder(binding);
    }
    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Shows buy_gift_card while the image loads and the user image if loading fails.
        Glide.with(context)
                .load(coinlist.get(position).getGiftImage())
                .error(R.drawable.user)
                .placeholder(context.getResources().getDrawable(R.drawable.buy_gift_card))
                .into(holder.livesessionuserprofileBinding.userPic);
        holder.livesessionuserprofileBinding.giftName.setText(coinlist.get(position).getGiftTitle());
        // The diamond count is converted with Integer.valueOf, then shortened by prettyCount for
        // display.
        holder.livesessionuserprofileBinding.giftPrice.setText(UtilityMethods.prettyCount(Integer.valueOf(coinlist.get(position).getDiamondCount())));
        // The whole gift item is handed to BuyGift, not just its id.
        holder.livesessionuserprofileBinding.getRoot().setOnClickListener(view -> ((WatchActivity)context).BuyGift(coinlist.get(position)));
    }

    @Override
    public int getItemCount() {
        return coinlist.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        private final SingleGiftLayoutBinding livesessionuserprofileBinding;

        ViewHolder(SingleGiftLayoutBinding livesessionuserprofileBinding) {
            super(livesessionuserprofileBinding.getRoot());
            this.livesessionuserprofileBinding = livesessionuserprofileBinding;

        }
    }
}
