/*
 * Shows a list of users as rows, each with a round profile thumbnail and a name, and opens that
 * user's profile when a row is tapped. Binding takes each row's image and name from the user
 * detail at that position. The tap handler is attached once per holder in its constructor. It
 * reads the row's current position only when the tap happens and sends that user's id to
 * ProfileActivity.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FameAdapter extends RecyclerView.Adapter<FameAdapter.MyViewHolder> {
    private Context context;
    private VelbetorSharedPreference preference;
    private ArrayList<UserDetail> userDetails;

    public FameAdapter(Context context, ArrayList<UserDetail> userDetails) {
        this.userDetails = userDetails;
        this.context = context;
        // The preference instance is built from the MainActivity singleton, not from the context
        // passed in, so MainActivity must already exist when this adapter is created.
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
    }

    @Override
    public FameAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.e_frame_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserDetail detail = userDetails.get(position);
        String path = null;
        // Scans every image and keeps the thumbnail of the last one flagged as the profile
        // picture; if none is flagged, path stays null.
        for (int i = 0; i < detail.getUserImages().size(); i++) {
            if (detail.getUserImages().get(i).isProfilePic()) {
                path = detail.getUserImages().get(i).getThumbPath();
            }
        }
        // Placeholder and error use the same default drawable, so a user with no profile thumbnail
        // looks the same as one whose image failed to load.
        Picasso.with(holder.itemView.getContext()).load(path)
                .noFade()
                .error(R.drawable.no_profile_image)
                .placeholder(R.drawable.no_profile_image)
                .into(holder.ivUserImages);
        // An empty or null name clears the text view, so a recycled row shows no earlier name.
        if (!TextUtils.isEmpty(detail.getName())) {
            holder.tvName.setText(detail.getName());
        } else {
            holder.tvName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return userDetails.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView ivUserImages;
        private TextView tvName;
        private View parentView;


        public MyViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.txtVwName);
            ivUserImages = (CircleImageView) v.findViewById(R.id.imVwFameProfile);
            parentView = v;

            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    // getAdapterPosition is read at click time, so the id matches the row's
                    // current position even if items moved after binding.
                    intent.putExtra("UserId", userDetails.get(getAdapterPosition()).getUserId());
                    context.startActivity(intent);
                }
            });
        }


    }
}
