/*
 * Each bind picks the profile thumbnail from the user's images and loads it with Picasso, then
 * fills in name, city and blood group. It also puts the row into its arrow style with no badge,
 * and sets a card tap that opens the profile. Blood group is shown by indexing a local name table
 * with the stored id, not by any lookup against the server.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Lists the users of the dislikes screen (isDislike true) or of the matches screen (false), on the
 * same row layout as MyLikesAdapter. Tapping a card opens ProfileActivity with "from" set to
 * "dislikes" or "match", the keys ProfileActivity uses to update the list it was opened from.
 */
public class DislikeAdapter extends RecyclerView.Adapter<DislikeAdapter.MyViewHolder> {
    /**
     * The owner's list, held by reference; changes the owner makes appear after it notifies this
     * adapter.
     */
    private ArrayList<UserDetail> myLikesModels;
    /**
     * Indexed directly by getBloodGroup(), so the value must be between 0 and 9.
     */
    private String[] bloodGrpArray = {"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    /**
     * Decides only the "from" value sent to ProfileActivity; rows look the same either way.
     */
    private boolean isDislike;
    private Context context;

    public DislikeAdapter(@NonNull Context context, ArrayList<UserDetail> myLikesModels, boolean isDislike) {
        this.context = context;
        this.myLikesModels = myLikesModels;
        this.isDislike = isDislike;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvCity, tvBloodGroup, tvBadage;
        private CardView cvMain;
        private LinearLayout llarrow;
        private CircleImageView ivUserImages;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvBadage = itemView.findViewById(R.id.tvBadage);
            tvCity = itemView.findViewById(R.id.tvCity);
            cvMain = itemView.findViewById(R.id.cvMain);
            llarrow = itemView.findViewById(R.id.llarrow);
            tvBloodGroup = itemView.findViewById(R.id.tvBloodGroup);
            ivUserImages = itemView.findViewById(R.id.ivUserImages);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_likes_adapter_layout, parent, false);
        // The holder finds its views by id in this layout, so each id it looks up must exist
        // there.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final UserDetail likesModel = myLikesModels.get(position);
        String imagePath = null;
        // The last image flagged as profile picture wins; with none, the placeholder shows.
        if (likesModel.getUserImages() != null) {
            for (int i = 0; i < likesModel.getUserImages().size(); i++) {
                if (likesModel.getUserImages().get(i).isProfilePic())
                    imagePath = likesModel.getUserImages().get(i).getThumbPath();
            }
        }
        // noFade drops Picasso's fade-in on each rebind, and since the error and placeholder
        // images are the same, failed and pending loads look alike.
        Picasso.with(context)
                .load(imagePath)
                .noFade()
                .error(R.drawable.no_profile_image)
                .placeholder(R.drawable.no_profile_image)
                .into(holder.ivUserImages);

        holder.tvName.setText(likesModel.getName());
        holder.tvCity.setText(likesModel.getCity());
        // For example, blood group 5 shows "O+" and 0 shows "Not Given".
        holder.tvBloodGroup.setText(bloodGrpArray[likesModel.getBloodGroup()]);
        // Both visibilities are set on every bind, so a recycled row always shows the arrow and
        // never the badge.
        holder.tvBadage.setVisibility(View.GONE);
        holder.llarrow.setVisibility(View.VISIBLE);

        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProfileActivity.class);
                intent.putExtra("from", isDislike ? "dislikes" : "match");
                // Only the user id is passed, not the UserDetail object.
                intent.putExtra("UserId", likesModel.getUserId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so the owner must notify this adapter after
        // changing it.
        return myLikesModels.size();
    }
}
