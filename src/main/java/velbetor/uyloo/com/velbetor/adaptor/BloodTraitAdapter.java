/*
 * Shows blood-type trait entries with blood_traits_adapter_layout: each BloodTraitsModel becomes a
 * row with a "Blood Type X" title and its best and worst traits. The adapter reads the list it was
 * given by position and reports its size as the item count.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.models.BloodTraitsModel;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class BloodTraitAdapter extends RecyclerView.Adapter<BloodTraitAdapter.MyViewHolder> {

    private ArrayList<BloodTraitsModel> traitsModels;

    public BloodTraitAdapter(ArrayList<BloodTraitsModel> traitsModels) {

        this.traitsModels = traitsModels;
    }

    @NonNull
    @Override
    public BloodTraitAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.blood_traits_adapter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final BloodTraitsModel traitsModel = traitsModels.get(position);

        // The title is the fixed prefix followed by the type, so a type of "O" shows "Blood Type
        // O".
        holder.tvType.setText("Blood Type " +traitsModel.getType());
        holder.tvBest.setText(traitsModel.getBestTraits());
        holder.tvWorst.setText(traitsModel.getWorstTraits());
    }

    @Override
    public int getItemCount() {
        return traitsModels.size();
    }

    /**
     * Looks up the three text views once per inflated row so that recycled rows only need their
     * text reset.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvType, tvBest, tvWorst;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvBest = itemView.findViewById(R.id.tvBest);
            tvType = itemView.findViewById(R.id.tvType);
            tvWorst = itemView.findViewById(R.id.tvWorst);
        }
    }
}
