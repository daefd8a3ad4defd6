/*
 * Lists membership plans as cards showing a title, a validity-and-price line and a total payment
 * line. Tapping a card asks the PackageListActivity singleton to show the payment popup for that
 * position. That activity must be alive and must hold plans in the same order as this list.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.PackageListActivity;
import velbetor.uyloo.com.velbetor.wrapper.MemberShipClass;

import com.galbeto.velbetor.R;

import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.MyViewHolder> {
    private ArrayList<MemberShipClass> memberShipClasses;

    public MembershipAdapter(ArrayList<MemberShipClass> memberShipClasses) {
        this.memberShipClasses = memberShipClasses;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.membership_adapter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MemberShipClass msc = memberShipClasses.get(position);
        String currency = Currency.getInstance(Locale.KOREA).getCurrencyCode();
        // With validity 30 and price 10, the line reads "30 days at $10", and the total line below
        // reads "Total Payment $10".
        holder.tvValidity.setText(msc.getValidity() + " days at $" + msc.getPrice());
        holder.tvPrice.setText("Total Payment $" + msc.getPrice());
        holder.tvTitle.setText(msc.getTitle());

        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind-time position is sent; PackageListActivity uses it to find the chosen
                // plan.
                PackageListActivity.getInstance().showPaymentPopup(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return memberShipClasses.size();
    }

    /**
     * Holds the three text views and the clickable card, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle, tvPrice, tvValidity;
        private CardView cvMain;

        public MyViewHolder(View v) {
            super(v);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvPrice = v.findViewById(R.id.tvPrice);
            tvValidity = v.findViewById(R.id.tvValidity);
            cvMain = v.findViewById(R.id.cvMain);

        }
    }
}
