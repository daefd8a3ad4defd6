/*
 * Shows the liked users in a RecyclerView, each card holding a profile thumbnail, name, city,
 * blood group label and a count badge. Tapping a card reveals the arrow area and opens
 * ProfileActivity with the extras "from" set to "likes" and the user's id. Each holder records the
 * arrow's visibility from the freshly inflated layout, and every bind restores it, because a tap
 * changes it on a view that may later be recycled.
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
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyLikesAdapter extends RecyclerView.Adapter<MyLikesAdapter.MyViewHolder> {
    private ArrayList<UserDetail> myLikesModels;
    /**
     * Indexed directly by getBloodGroup(), so valid values are 0 to 9: 0 maps to "Not Given" and 9
     * to "None".
     */
    private String[] bloodGrpArray={"Not Given","A+","A-","B+","B-","O+","O-","AB+","AB-","None"};
    private VelbetorSharedPreference preference;
    Context context;

    public MyLikesAdapter(@NonNull Context context, ArrayList<UserDetail> myLikesModels) {
        this.myLikesModels=myLikesModels;
        this.context=context;
        preference= VelbetorSharedPreference.getInstance(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvName,tvCity,tvBloodGroup,tvBadage;
        private CardView cvMain;
        private LinearLayout llarrow;
        /**
         * Captured once when the holder is created, before any click has changed llarrow.
         */
        private int arrowDefaultVisibility;
        private CircleImageView ivUserImages;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName=(TextView)itemView.findViewById(R.id.tvName);
            tvBadage=(TextView)itemView.findViewById(R.id.tvBadage);
            tvCity=(TextView)itemView.findViewById(R.id.tvCity);
            cvMain=(CardView)itemView.findViewById(R.id.cvMain);
            llarrow=(LinearLayout)itemView.findViewById(R.id.llarrow);
            arrowDefaultVisibility=llarrow.getVisibility();
            tvBloodGroup=(TextView)itemView.findViewById(R.id.tvBloodGroup);
            ivUserImages=(CircleImageView) itemView.findViewById(R.id.ivUserImages);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_likes_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        UserDetail likesModel = myLikesModels.get(position);
        // Stays null when no image is flagged as the profile picture. The no_profile_image
        // drawable is then shown, since it serves as both the placeholder and the error image.
        String imagePath=null;
        // Scans all images. If several are flagged as profile pictures, the last one wins.
        for (int i=0;i<likesModel.getUserImages().size();i++){
            if (((UserImages) likesModel.getUserImages().get(i)).isProfilePic())
                imagePath =((UserImages) likesModel.getUserImages().get(i)).getThumbPath();
        }
        Picasso.with(context)
                .load(imagePath)
                .noFade()
                .error(R.drawable.no_profile_image)
                .placeholder(R.drawable.no_profile_image)
                .into(holder.ivUserImages);

        holder.tvName.setText(likesModel.getName());
        holder.tvCity.setText(likesModel.getCity());
        holder.tvBloodGroup.setText(bloodGrpArray[likesModel.getBloodGroup()]);
        // The badge appears only for a positive count. Counts below 10 get a space on each side,
        // so 7 shows as " 7 ", while 12 shows as "12".
        if (likesModel.getCount()>0){
            holder.tvBadage.setVisibility(View.VISIBLE);
            if (likesModel.getCount()<10){
                holder.tvBadage.setText(" "+likesModel.getCount()+" ");
            }else {
                holder.tvBadage.setText(""+likesModel.getCount());
            }
        }else {
            holder.tvBadage.setVisibility(View.GONE);
        }

        // Resets the arrow because a recycled holder may still show it from an earlier tap.
        holder.llarrow.setVisibility(holder.arrowDefaultVisibility);

        // A new listener is made on each bind so that it captures this position's likesModel; a
        // tap always opens the user currently shown in the card.
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llarrow.setVisibility(View.VISIBLE);
                Intent intent=new Intent(context, ProfileActivity.class);
                intent.putExtra("from","likes");
                intent.putExtra("UserId",likesModel.getUserId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myLikesModels.size();
    }
}
