/*
 * Lists blood-type trait entries, one row per BloodTraitsModel, each showing a "Blood Type X"
 * title with its best and worst traits text. The adapter keeps the constructor's list by
 * reference, reads it by position and reports its size as the item count.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.models.BloodTraitsModel;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class BloodDietAdapter extends RecyclerView.Adapter<BloodDietAdapter.MyViewHolder> {

    private ArrayList<BloodTraitsModel> traitsModels;

    public BloodDietAdapter(ArrayList<BloodTraitsModel> traitsModels) {

        this.traitsModels = traitsModels;
    }

    @NonNull
    @Override
    public BloodDietAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.blood_diet_adapter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * The lint warning is suppressed because the title joins a fixed English prefix with the type,
     * so a type of "A" reads "Blood Type A".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final BloodTraitsModel traitsModel = traitsModels.get(position);

        holder.tvType.setText("Blood Type " +traitsModel.getType());
        holder.tvBest.setText(traitsModel.getBestTraits());
        holder.tvWorst.setText(traitsModel.getWorstTraits());
    }

    @Override
    public int getItemCount() {
        return traitsModels.size();
    }

    /**
     * Holds the three text views of blood_diet_adapter_layout, which are looked up once when the
     * row is inflated and reused on every rebind.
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
