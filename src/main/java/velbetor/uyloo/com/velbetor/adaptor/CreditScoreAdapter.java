/*
 * For each plan, a row shows its credit count and dollar amount and reflects its selected flag.
 * Tapping the row or its radio button selects that plan, clears every other, and then rebinds the
 * whole list, so the old check disappears.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.wrapper.CreditScoreClass;

import com.galbeto.velbetor.databinding.RefillCreditAdapterLayoutBinding;

import java.util.ArrayList;

/**
 * Lists the gift credit plans of RefillCreditActivity with a radio button each. Only one plan is
 * selected at a time; the selection is kept in the CreditScoreClass objects themselves, which the
 * activity reads when Continue is tapped.
 */
public class CreditScoreAdapter extends RecyclerView.Adapter<CreditScoreAdapter.MyViewHolder> {
    /**
     * The caller's own list, not a copy, so selection changes made here are seen by the caller
     * without any callback.
     */
    private ArrayList<CreditScoreClass> creditScoreClasses;

    public CreditScoreAdapter(ArrayList<CreditScoreClass> creditScoreClasses) {
        this.creditScoreClasses = creditScoreClasses;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RefillCreditAdapterLayoutBinding binding;

        public MyViewHolder(RefillCreditAdapterLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(RefillCreditAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CreditScoreClass creditScoreClass = creditScoreClasses.get(position);
        holder.binding.tvCredits.setText(creditScoreClass.getCreditCount() + " Credits");
        holder.binding.tvPayment.setText("$" + creditScoreClass.getCreditAmount());
        // Set on every bind, because a recycled row would otherwise keep the checked state of the
        // row it showed before.
        holder.binding.rvCheck.setChecked(creditScoreClass.isSelected());

        View.OnClickListener select = v -> {
            for (int i = 0; i < creditScoreClasses.size(); i++) {
                // Compared by reference, so only the tapped object stays selected, even when two
                // plans hold equal values.
                creditScoreClasses.get(i).setSelected(creditScoreClasses.get(i) == creditScoreClass);
            }
            // A full refresh is needed because the row selected before, possibly elsewhere in the
            // list, must be unchecked too.
            notifyDataSetChanged();
        };
        holder.binding.llMain.setOnClickListener(select);
        // The radio button gets the same listener, so a tap on the button itself also updates the
        // models and not only the button's own state.
        holder.binding.rvCheck.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return creditScoreClasses.size();
    }
}
