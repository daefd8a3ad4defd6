/*
 * Binds a list of gift items into a RecyclerView, each row showing the gift image through Glide,
 * its title and a compact diamond price, and hands a tap on a row to the BuyGift method of the
 * hosting screen. The screen is picked by the value string given at construction: "chat",
 * "profile" or "gifts", compared without regard to case, while any other value leaves rows with no
 * click handler. The context must be an instance of the matching activity, because it is cast to
 * that type when a row is tapped.
 */
package velbetor.uyloo.com.velbetor.videoCalling.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.livestreammodels.GetAllGiftResponse;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.SingleGiftLayoutBinding;

import java.util.ArrayList;

public class GetAllChatGiftsAdapter extends RecyclerView.Adapter<GetAllChatGiftsAdapter.ViewHolder> {
    /**
     * The list is stored by reference as passed in, so later changes the caller makes to it reach
     * the adapter only after it is notified.
     */
    private ArrayList<GetAllGiftResponse.GiftListItem> gifts;
    private final Context context;
    String value;

    public GetAllChatGiftsAdapter(Context mContext, ArrayList<GetAllGiftResponse.GiftListItem> gifts, String value) {
        this.context = mContext;
        this.gifts = gifts;
        this.value = value;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed for layout params, but attachToParent is false because RecyclerView
        // adds the row view itself.
        SingleGiftLayoutBinding binding = SingleGiftLayoutBinding.inflate((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The gift card drawable shows while the image loads, and the user drawable replaces it if
        // loading fails.
        Glide.with(context)
                .load(gifts.get(position).getGiftImage())
                .error(R.drawable.user)
                .placeholder(context.getResources().getDrawable(R.drawable.buy_gift_card))
                .into(holder.binding.userPic);

        holder.binding.giftName.setText(gifts.get(position).getGiftTitle());
        // The diamond count is converted with Integer.valueOf and then shortened by prettyCount
        // before it is shown.
        holder.binding.giftPrice.setText(UtilityMethods.prettyCount(Integer.valueOf(gifts.get(position).getDiamondCount())));

        // A listener is set again on every bind and captures this bind's position, so a recycled
        // row sends its current gift rather than a previous one.
        if (value.equalsIgnoreCase("chat")) {
            holder.binding.getRoot().setOnClickListener(view -> {
                ((ChatActivity) context).BuyGift(gifts.get(position));
            });
        } else if (value.equalsIgnoreCase("profile")) {
            holder.binding.getRoot().setOnClickListener(view -> {
                ((ProfileActivity) context).BuyGift(gifts.get(position));
            });
        } else if (value.equalsIgnoreCase("gifts")) {
            holder.binding.getRoot().setOnClickListener(view -> {
                ((MainActivity) context).BuyGift(gifts.get(position));
            });
        }


    }

    @Override
    public int getItemCount() {
        // gifts must not be null; an empty list shows no rows.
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
