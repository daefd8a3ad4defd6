/*
 * Shows blocked users in a RecyclerView, one card per UserDetail, with a thumbnail, name, city and
 * blood-group label. The adapter keeps the list handed to its constructor and reads it by
 * position. Tapping a row's unblock view calls unblockUserDialog on the BlockActivity instance
 * with only that row's position, not the user object. The list must therefore still be in the same
 * order when the tap arrives.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.BlockActivity;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BlockUserAdapter extends RecyclerView.Adapter<BlockUserAdapter.MyViewHolder> {

    private ArrayList<UserDetail> myLikesModels;
    /**
     * Indexed by the integer code from getBloodGroup(): 0 gives "Not Given", 1 gives "A+", 8 gives
     * "AB-" and 9 gives "None"; there are entries only for codes 0 through 9.
     */
    private String[] bloodGrpArray = {"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};

    public BlockUserAdapter(ArrayList<UserDetail> myLikesModels) {
        this.myLikesModels = myLikesModels;
    }

    @NonNull
    @Override
    public BlockUserAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.block_user_adapter_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        UserDetail likesModel = myLikesModels.get(position);

        // Stays null when no image is flagged as the profile picture, and Picasso then shows the
        // no_profile_image drawable.
        String url = null;

        // Every image is scanned with no early exit, so if several are flagged as profile picture
        // the last flagged thumbnail is used.
        for (int i = 0; i < likesModel.getUserImages().size(); i++) {

            if (((UserImages) likesModel.getUserImages().get(i)).isProfilePic()) {

                url = ((UserImages) likesModel.getUserImages().get(i)).getThumbPath();
            }
        }

        // Placeholder and error use the same drawable, so a row that is loading looks the same as
        // one whose thumbnail failed.
        Picasso.with(holder.itemView.getContext()).load(url).noFade().error(R.drawable.no_profile_image).placeholder(R.drawable.no_profile_image).into(holder.ivUserImages);

        holder.tvName.setText(likesModel.getName());
        holder.tvCity.setText(likesModel.getCity());
        holder.tvBloodGroup.setText(bloodGrpArray[likesModel.getBloodGroup()]);

        // The position is the final parameter captured at bind time, so the dialog receives the
        // index the row had when it was last bound.
        holder.btUnblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlockActivity.getInstance().unblockUserDialog("Unblock User", "Do you want to unblock this user?", false, position);
            }
        });
     }

    @Override
    public int getItemCount() {
        return myLikesModels.size();
    }

    /**
     * Caches the views of block_user_adapter_layout once per inflated row, so binding does not
     * repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cvMain;
        private CircleImageView ivUserImages;
        private LinearLayout llarrow;
        private TextView tvName, tvCity, tvBloodGroup, btUnblock;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            btUnblock = itemView.findViewById(R.id.btUnblock);
            tvCity = itemView.findViewById(R.id.tvCity);
            cvMain = itemView.findViewById(R.id.cvMain);
            llarrow = itemView.findViewById(R.id.llarrow);
            tvBloodGroup = itemView.findViewById(R.id.tvBloodGroup);
            ivUserImages = itemView.findViewById(R.id.ivUserImages);

        }
    }
}
