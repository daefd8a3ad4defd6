/*
 * Shows purchasable diamond plans as selectable cards and reports the chosen plan's product id to
 * the onClik callback given at construction. selectedPosition holds the single highlighted row,
 * and every bind styles a row purple if it matches and gray with black text otherwise. A tap
 * updates selectedPosition, passes the plan's product id to setClick, then rebinds all rows so the
 * earlier highlight is cleared.
 */
package velbetor.uyloo.com.velbetor.livestreamadapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreammodels.DiamondsPlansResponse;
import velbetor.uyloo.com.velbetor.onClik;

import com.galbeto.velbetor.R;
import com.galbeto.velbetor.databinding.DiamondItemViewBinding;

import java.util.List;

public class DiamondPlanAdapter extends RecyclerView.Adapter<DiamondPlanAdapter.ViewHolder> {
    private final List<DiamondsPlansResponse.DiamondPlansItem> coinlist;
    private final Context context;
    /**
     * Receives the product id of each tapped plan.
     */
    onClik onClickInterface1;
    /**
     * The value -1 matches no row, so every card starts in the gray style until the first tap.
     */
    int selectedPosition = -1;

    public DiamondPlanAdapter( Context context,List<DiamondsPlansResponse.DiamondPlansItem> coinlist,
                               onClik onClickInterface2
    ) {
        this.context = context;
        this.coinlist = coinlist;
        this.onClickInterface1 = onClickInterface2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DiamondItemViewBinding binding= DiamondItemViewBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }



    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // The icon is set again on each bind, so a recycled row starts from a fresh drawable
        // before it is tinted.
        holder.binding.diamond.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.diamond_20dp),
                null, null, null );
        // mutate gives this row's icon its own state, so the tint below does not spread to other
        // rows that load the same diamond_20dp resource.
        Drawable draw2 = holder.binding.diamond.getCompoundDrawables()[0].mutate();
        // Text colour and icon tint change together, so a card's diamond count and icon always
        // share one colour.
        if(selectedPosition==position){
            holder.binding.cardView.setBackground(context.getResources().getDrawable(R.drawable.purple_left_top_bottom_corner));
            holder.binding.diamond.setTextColor(context.getResources().getColor(R.color.purple_AA4AEB));
            draw2.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(R.color.purple_AA4AEB), PorterDuff.Mode.SRC_IN));
        }else {
            holder.binding.cardView.setBackground(context.getResources().getDrawable(R.drawable.gray_left_top_bottom_corner));
            holder.binding.diamond.setTextColor(context.getResources().getColor(im.zego.common.R.color.black));
            draw2.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(im.zego.common.R.color.black), PorterDuff.Mode.SRC_IN));

        }
        holder.binding.diamond.setText(String.valueOf(coinlist.get(position).getDiamondNumber()));
        // The price gets a dollar sign in front, so 4.99 reads "$4.99".
        holder.binding.price.setText("$"+coinlist.get(position).getPrice());
        holder.binding.cardView.setOnClickListener(view -> {
            selectedPosition=position;
            onClickInterface1.setClick(coinlist.get(position).getProductId());
            // Rebinding every row turns the previously selected card back to gray, because after
            // the tap only the tapped position equals selectedPosition.
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return coinlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        DiamondItemViewBinding binding;

        ViewHolder(DiamondItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
