/*
 * Lists UserDetail entries as cards showing picture, name, city and blood group, using the same
 * layout for every row. The isfromwho flag passed to the constructor decides which activity opens
 * the profile on a tap and what "from" value is sent with it.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.activity.VisitorActivity;
import velbetor.uyloo.com.velbetor.activity.WhoLikedMeActivity;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class VisitiorAdapter extends RecyclerView.Adapter<VisitiorAdapter.MyViewHolder> {

    private ArrayList<UserDetail> myLikesModels;
    /**
     * Indexed by UserDetail.getBloodGroup(), so codes must lie from 0 to 9. For example, code 7
     * shows "AB+", and any other value throws an index error in onBindViewHolder.
     */
    private String[] bloodGrpArray = new String[]{"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    /**
     * Fixed for the adapter's lifetime. It only selects the launching activity and the "from"
     * extra in the click handler.
     */
    private boolean isfromwho;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvCity;
        private TextView tvBloodGroup;
        private TextView tvGender;
        private CardView cvMain;
        private LinearLayout llarrow;
        private CircleImageView ivUserImages;

        public MyViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvCity = (TextView) view.findViewById(R.id.tvCity);
            cvMain = (CardView) view.findViewById(R.id.cvMain);
            llarrow = (LinearLayout) view.findViewById(R.id.llarrow);
            tvBloodGroup = (TextView) view.findViewById(R.id.tvBloodGroup);
            ivUserImages = (CircleImageView) view.findViewById(R.id.ivUserImages);
        }
    }

    /**
     * The list is kept by reference, so changes made by the caller show up after the adapter is
     * notified.
     */
    public VisitiorAdapter(ArrayList<UserDetail> myLikesModels, boolean isfromwho) {
        this.myLikesModels = myLikesModels;
        this.isfromwho = isfromwho;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_likes_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserDetail likesModel = myLikesModels.get(position);
        String picPath = null;
        // If several images are flagged as the profile picture, the last one wins. If none is
        // flagged, picPath stays null and Picasso shows the placeholder.
        for (int i = 0; i < likesModel.getUserImages().size(); i++) {
            if (likesModel.getUserImages().get(i).isProfilePic()) {
                picPath = likesModel.getUserImages().get(i).getThumbPath();
            }
        }
        Picasso.with(holder.itemView.getContext()).load(picPath).noFade().error(R.drawable.no_profile_image).placeholder(R.drawable.no_profile_image).into(holder.ivUserImages);
        holder.tvName.setText(likesModel.getName());
        holder.tvCity.setText(likesModel.getCity());
        holder.tvBloodGroup.setText(bloodGrpArray[likesModel.getBloodGroup()]);
        // The arrow is made visible on every row in both modes.
        holder.llarrow.setVisibility(View.VISIBLE);
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isfromwho is true, the profile opens from WhoLikedMeActivity with "from"
                // set to "who". Otherwise it opens from VisitorActivity with "from" set to
                // "visitor". Whichever activity is used must be alive when the card is tapped.
                if (isfromwho) {
                    Intent intent = new Intent(WhoLikedMeActivity.getInstance(), ProfileActivity.class);
                    intent.putExtra("from", "who");
                    intent.putExtra("UserId", likesModel.getUserId());
                    WhoLikedMeActivity.getInstance().startActivity(intent);
                } else {
                    Intent intent = new Intent(VisitorActivity.getInstance(), ProfileActivity.class);
                    intent.putExtra("from", "visitor");
                    intent.putExtra("UserId", likesModel.getUserId());
                    VisitorActivity.getInstance().startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return myLikesModels.size();
    }
}
