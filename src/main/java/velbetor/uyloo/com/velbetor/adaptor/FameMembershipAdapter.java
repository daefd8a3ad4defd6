/*
 * Lists membership plans in one of two modes, chosen by the Type passed to the constructor. Type 3
 * uses the VIP layout with selectable cards and a per-day price; any other value uses the fame
 * layout, where a buy button asks the GetFameActivity singleton to show the payment popup. In VIP
 * mode, row_index holds the one selected card for all rows. A tap reports the position through
 * OnClick, stores it, and calls notifyDataSetChanged so every row is rebound and restyled.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.GetFameActivity;
import velbetor.uyloo.com.velbetor.wrapper.MemberShipClass;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class FameMembershipAdapter extends RecyclerView.Adapter<FameMembershipAdapter.MyViewHolder> {
    private final int Type;
    Context context;
    OnClick onClick;
    /**
     * Starts at 1, so the second plan is highlighted before any tap; the header badge is shown
     * only when the selected row is position 1.
     */
    int row_index = 1;
    private ArrayList<MemberShipClass> memberShipClasses;

    public FameMembershipAdapter(ArrayList<MemberShipClass> memberShipClasses, int Type, Context context, OnClick onClick) {
        this.memberShipClasses = memberShipClasses;
        this.Type = Type;
        this.context = context;
        this.onClick = onClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Layout depends only on the adapter-wide Type, not on viewType, so all rows share one
        // layout.
        if (Type == 3)
            itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.vip_membership_adapter_layout, parent, false);
        else
            itemView = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.fame_membership_adapter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MemberShipClass msc = memberShipClasses.get(position);
        if (Type == 3)/*VIP*/ {
            holder.tvPrice.setText("$" + msc.getPrice());
            holder.tvDays.setText(msc.getValidity() + "");
            float totalPrice = (float) msc.getPrice();
            float totalDays = msc.getValidity();
            // The division is done in float, widened to double for the ×100, rounded to a whole
            // number, then divided by 100. Example: price 10, validity 30 gives 0.3333…, then
            // 33.33, then 33, then 0.33, so the row shows "$0.33/days".
            double totalPerDayCharge = (float) Math.round(totalPrice / totalDays * 100.0) / 100.0;
            holder.tvPerMonth.setText("$" + totalPerDayCharge + "/days");

            // The header is hidden first because holders are recycled; the selection check below
            // shows it again only for the selected row at position 1.
            holder.tvHeader.setVisibility(View.INVISIBLE);
            holder.tvHeader.setTextColor(context.getResources().getColor(R.color.purple_AA4AEB));

            // The lambda captures the position from bind time. The header change here is
            // temporary, because notifyDataSetChanged rebinds every row through the styling below.
            holder.layout.setOnClickListener(view -> {
                onClick.onClick(position);
                row_index = position;
                if (position == 1) {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                } else {
                    holder.tvHeader.setVisibility(View.INVISIBLE);
                }

                notifyDataSetChanged();
            });

            // Both branches set the background and all four text colours, so a recycled holder
            // never keeps the selected style from another row.
            if (row_index == position) {
                if (row_index == 1) {
                    holder.tvHeader.setVisibility(View.VISIBLE);
                }
                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.card_corners));
                holder.tvPrice.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvPerMonth.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvDays.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvDaysText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.layout.setBackground(context.getResources().getDrawable(R.drawable.card_unselected_bg_5dp));
                holder.tvPrice.setTextColor(context.getResources().getColor(R.color.gray_7A8098));
                holder.tvPerMonth.setTextColor(context.getResources().getColor(R.color.gray_7A8098));
                holder.tvDaysText.setTextColor(context.getResources().getColor(R.color.gray_7A8098));
                holder.tvDays.setTextColor(context.getResources().getColor(R.color.gray_7A8098));
            }
            holder.tvHeader.setTextColor(context.getResources().getColor(R.color.purple_AA4AEB));


        } else/*FAME*/ {
            // Fame rows write the price as "at", then the value, then "$", with no spaces.
            holder.tvPrice.setText("at" + msc.getPrice() + "$");
            holder.tvDays.setText(msc.getValidity() + "");
            holder.tvBuy.setOnClickListener(view -> {
                // Only the position is passed; GetFameActivity must still be alive through its
                // static instance and must hold the same plan order to map it back.
                GetFameActivity.getInstance().showPaymentPopup(position);
            });
        }

    }


    @Override
    public int getItemCount() {
        return memberShipClasses.size();
    }

    /**
     * Receives the adapter position of a tapped VIP card, before row_index is updated.
     */
    public interface OnClick {
        void onClick(int pos);
    }

    /**
     * Looks up every view either layout might use; VIP mode touches the header, price, days,
     * per-month, days-text and card views, while fame mode touches only the price, days and buy
     * views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView tvBuy;
        private final AppCompatTextView tvHeader;
        private final AppCompatTextView tvPrice;
        private final AppCompatTextView tvDays;
        private final AppCompatTextView tvPerMonth;
        AppCompatTextView tvDaysText;
        LinearLayout layout;

        public MyViewHolder(View v) {
            super(v);
            tvBuy = v.findViewById(R.id.tvBuy);
            tvHeader = v.findViewById(R.id.tvHeader);
            tvPrice = v.findViewById(R.id.tvPrice);
            tvDays = v.findViewById(R.id.tvDays);
            tvPerMonth = v.findViewById(R.id.tvPerMonth);
            tvDaysText = v.findViewById(R.id.tvDaysText);
            layout = v.findViewById(R.id.cardLayout);
        }
    }
}
