/*
 * onBindViewHolder sets each row's label and icon from its MenuModel and attaches a click handler
 * that maps the row's position to a target activity. The mapping goes by position alone, not by
 * label or icon, so reordering or inserting menu items changes which screen a row opens. After
 * starting the screen, the handler closes the drawer only when the context is a MainActivity.
 * Positions beyond the eight mapped cases are shown but do nothing when tapped.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.BecomeSuperVipActivity;
import velbetor.uyloo.com.velbetor.activity.BecomeVipActivity;
import velbetor.uyloo.com.velbetor.activity.BloodTraitsActivity;
import velbetor.uyloo.com.velbetor.activity.GetFameActivity;
import velbetor.uyloo.com.velbetor.activity.KnowBloodDietActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.OwnProfileActivity;
import velbetor.uyloo.com.velbetor.activity.RefillCreditActivity;
import velbetor.uyloo.com.velbetor.activity.UpgradesUserActivity;
import velbetor.uyloo.com.velbetor.wrapper.MenuModel;

import com.galbeto.velbetor.databinding.DrawerTopMenuAdapterLayoutBinding;

import java.util.List;

/**
 * The top items of MainActivity's drawer. A tap opens the screen the item's label names and closes
 * the drawer. Positions follow the order in which MainActivity.prepareMenuData adds the items.
 */
public class DrawerTopMenuAdapter extends RecyclerView.Adapter<DrawerTopMenuAdapter.MyViewHolder> {
    /**
     * Starts the target screens and, when it is a MainActivity, also closes its drawer.
     */
    private Context context;
    private List<MenuModel> menuModels;

    public DrawerTopMenuAdapter(Context context, List<MenuModel> menuModels) {
        this.context = context;
        this.menuModels = menuModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final DrawerTopMenuAdapterLayoutBinding binding;

        public MyViewHolder(DrawerTopMenuAdapterLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(DrawerTopMenuAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MenuModel menuModel = menuModels.get(position);
        holder.binding.tvMenu.setText(menuModel.menuName);
        holder.binding.ivImage.setImageResource(menuModel.icon);
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            // The position is read at tap time instead of using the bound position, so the mapping
            // stays right after items move; during a removal it is -1 (NO_POSITION), which falls
            // to default.
            switch (holder.getAdapterPosition()) {
                // For example, a tap on the third row (position 2) opens RefillCreditActivity.
                case 0:
                    intent = new Intent(context, BecomeSuperVipActivity.class);
                    break;
                case 1:
                    intent = new Intent(context, GetFameActivity.class);
                    break;
                case 2:
                    intent = new Intent(context, RefillCreditActivity.class);
                    break;
                case 3:
                    intent = new Intent(context, BloodTraitsActivity.class);
                    break;
                case 4:
                    intent = new Intent(context, KnowBloodDietActivity.class);
                    break;
                case 5:
                    intent = new Intent(context, BecomeVipActivity.class);
                    break;
                case 6:
                    intent = new Intent(context, UpgradesUserActivity.class);
                    break;
                case 7:
                    intent = new Intent(context, OwnProfileActivity.class);
                    break;
                // A tap on a row past index 7 starts nothing and leaves the drawer open.
                default:
                    return;
            }
            context.startActivity(intent);
            // Any other host context starts the screen but has no drawer to close.
            if (context instanceof MainActivity)
                ((MainActivity) context).closeDrawer();
        });
    }

    @Override
    public int getItemCount() {
        // The menu list's size decides the row count, even past the eight positions the click
        // handler maps.
        return menuModels.size();
    }
}
