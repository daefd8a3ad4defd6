package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.models.PrimaryModel;

import com.galbeto.velbetor.databinding.EthinicityAdapterLayoutBinding;

import java.util.ArrayList;

/**
 * Pick list of EthinicityActivity. A tap changes the check flag of the models in place, so the
 * activity returns the same list with the choice in it. The filter codes (302 ethnicity, 303 blood
 * group) allow several choices, since the filter stores them as one string; the profile codes
 * (400 and up) keep a single choice.
 */
public class EthinicityBloodGroupAdapter extends RecyclerView.Adapter<EthinicityBloodGroupAdapter.MyViewHolder> {
    private ArrayList<PrimaryModel> primaryModels;
    private int code;

    public EthinicityBloodGroupAdapter(ArrayList<PrimaryModel> primaryModels, int code) {
        this.primaryModels = primaryModels;
        this.code = code;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final EthinicityAdapterLayoutBinding binding;

        public MyViewHolder(EthinicityAdapterLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(EthinicityAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PrimaryModel model = primaryModels.get(position);
        holder.binding.tvName.setText(model.getName());
        if (model.getImageid() != 0) {
            holder.binding.ivImage.setVisibility(View.VISIBLE);
            holder.binding.ivImage.setImageResource(model.getImageid());
        } else {
            holder.binding.ivImage.setVisibility(View.GONE);
        }
        holder.binding.ivTick.setVisibility(model.isCheck() ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(v -> {
            if (code < 400) {
                model.setCheck(!model.isCheck());
            } else {
                for (int i = 0; i < primaryModels.size(); i++) {
                    primaryModels.get(i).setCheck(primaryModels.get(i) == model);
                }
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return primaryModels.size();
    }
}
