/*
 * Lists cash-out history records, one row per GetCashoutHistoryResponse.CashoutHistory, through a
 * generated view binding instead of findViewById. Each row shows the cash-out value after a dollar
 * sign and the record's status turned into text.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreammodels.GetCashoutHistoryResponse;

import com.galbeto.velbetor.databinding.CashOutHistoryItemViewBinding;

import java.util.List;

public class CashOutHistoryAdapter extends RecyclerView.Adapter<CashOutHistoryAdapter.ViewHolder> {

    Context context;

    List<GetCashoutHistoryResponse.CashoutHistory> list;

    public CashOutHistoryAdapter(Context context, List<GetCashoutHistoryResponse.CashoutHistory> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context; attachToRoot is false because RecyclerView
        // attaches the row itself.
        return new ViewHolder(CashOutHistoryItemViewBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The value is appended as is, with no currency formatting or rounding, so 25 shows "$25".
        holder.binding.tvCAshOutAmount.setText("$" + list.get(position).getCashOut());
        // String.valueOf turns the status into text whatever its type.
        holder.binding.tvcashoutText.setText(String.valueOf(list.get(position).getStatus()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder keeps the binding, so rows reach their views through its fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CashOutHistoryItemViewBinding binding;

        public ViewHolder(@NonNull CashOutHistoryItemViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
