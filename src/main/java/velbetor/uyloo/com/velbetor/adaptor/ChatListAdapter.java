/*
 * Shows the chat list: user entries mixed with ad entries. An entry whose getType equals the add
 * enum type becomes a Google Mobile Ads banner row, and every other entry becomes a user card.
 * getItemViewType returns the position itself, so onCreateViewHolder and the holder constructor
 * read the item at that position to choose the layout and views. A user card shows a thumbnail,
 * name, city, blood group and unread badge. Tapping the photo opens ProfileActivity, while tapping
 * the card clears the unread count, lowers the stored badge total, notifies ChatListFragment and
 * opens ChatActivity. Both the MainActivity and ChatListFragment instances must be available.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.fragment.ChatListFragment;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;
import velbetor.uyloo.com.velbetor.wrapper.UserImages;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.MyViewHolder> {

     int count = 0;
    private Context context;
    private ArrayList<UserDetail> myLikesModels;
    /**
     * Indexed by the integer code from getBloodGroup(): 0 is "Not Given", 1 to 8 are the eight
     * blood types, and 9 is "None".
     */
    private String[] bloodGrpArray = {"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    private VelbetorSharedPreference preference;
    /**
     * The log tag is the runtime class name.
     */
    private String TAG = getClass().getName();
    public ChatListAdapter(Context context, ArrayList<UserDetail> myLikesModels) {

        this.myLikesModels = myLikesModels;
        this.context = context;
        // Preferences are taken from the MainActivity instance, not the given context, so that
        // activity must exist when the adapter is built.
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {

        View itemView = null;

        if (myLikesModels.get(position).getType() == Constants.viewType.add.getEnumType()) {
            // Inflated with a null root, so the layout_* attributes on the ad layout's root are
            // not resolved against the parent.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_layout, null);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_adapter_layout, parent, false);
        }

        return new MyViewHolder(itemView, position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final UserDetail likesModel = myLikesModels.get(position);

        // Ad rows build and load a fresh AdRequest on every bind.
        if(myLikesModels.get(position).getType() == Constants.viewType.add.getEnumType()){
            AdRequest adRequest = new AdRequest.Builder().build();
            holder.adView.loadAd(adRequest);
        }else {
            String url = null;

            // No early exit, so when several images are flagged as profile picture, the last
            // flagged thumbnail is shown.
            for (int i = 0; i < likesModel.getUserImages().size(); i++) {

                if (((UserImages) likesModel.getUserImages().get(i)).isProfilePic()) {

                    url = ((UserImages) likesModel.getUserImages().get(i)).getThumbPath();
                }
            }
            Picasso.with(holder.itemView.getContext()).load(url).noFade().error(R.drawable.no_profile_image).placeholder(R.drawable.no_profile_image).into(holder.ivUserImages);
            holder.tvName.setText(likesModel.getName());

            holder.tvCity.setText(likesModel.getCity());

            // Opens the tapped user's profile, tagged with "from" set to "chat_list".
            holder.ivUserImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("from", "chat_list");
                    intent.putExtra("UserId", likesModel.getUserId());
                    context.startActivity(intent);
                }
            });
            holder.tvBloodGroup.setText(bloodGrpArray[likesModel.getBloodGroup()]);
            // Counts below 10 get a space on each side: 3 shows " 3 ", while 12 shows "12". A
            // count of zero or less hides the badge.
            if (likesModel.getCount() > 0) {
                holder.tvBadage.setVisibility(View.VISIBLE);
                if (likesModel.getCount() < 10) {
                    holder.tvBadage.setText(" " + likesModel.getCount() + " ");
                } else {
                    holder.tvBadage.setText("" + likesModel.getCount());
                }
            } else {
                holder.tvBadage.setVisibility(View.GONE);
            }

            holder.cvMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "isSuperVipMember->" + preference.isSuperVipMember() +
                            " isVipMember -> " + preference.isVipMember() + " isMatched "
                            + likesModel.isMatched());


                    // Only a chat with unread messages does this work. It resets the count, lowers
                    // the stored badge total by one per chat rather than by the unread count,
                    // pings manageBadge and calls gotochat. For example, a count of 5 and a stored
                    // total of 3 become 0 and 2. A stored total of 0 is left unchanged.
                    if (likesModel.getCount() > 0) {
                        likesModel.setCount(0);
                        if (preference.getUserBadage() != 0) {
                            preference.setUserBadage(preference.getUserBadage() - 1);
                            UtilityMethods.manageBadge.sendEmptyMessage(0);
                        }
                        ChatListFragment.getInstance().gotochat(likesModel.getXmppId());
                    }

                    // Started from the MainActivity instance. "Email" carries the other user's
                    // xmpp id, and "toemail" carries the value stored under "xmppid", which
                    // defaults to empty.
                    Intent intent = new Intent(MainActivity.getInstance(), ChatActivity.class);
                    intent.putExtra("Email", likesModel.getXmppId());
                    intent.putExtra("Name", likesModel.getName());
                    intent.putExtra("UserId", likesModel.getUserId());
                    intent.putExtra("type", "");
                    intent.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""));
                    MainActivity.getInstance().startActivity(intent);
                    // The badge is hidden at once because the model's count has already been reset
                    // to zero.
                    holder.tvBadage.setVisibility(View.GONE);

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return myLikesModels.size();
    }

    // each position gets its own view type so that onCreateViewHolder can look up the item by it
    @Override
    public int getItemViewType(int position) {
        int viewTyep = position;
        return viewTyep;
    }

    /**
     * Built with the position as its view type: ad rows look up only adView, and user rows look up
     * only the card views, leaving the other fields null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CardView cvMain;
        private CircleImageView ivUserImages;
        private LinearLayout llarrow;
        private TextView tvName, tvCity, tvBloodGroup, tvBadage;
        private AdView adView;

        public MyViewHolder(@NonNull View itemView, int pos) {
            super(itemView);

            if (myLikesModels.get(pos).getType() == Constants.viewType.add.getEnumType()) {

                adView = itemView.findViewById(R.id.adView);

            } else {

                tvName = itemView.findViewById(R.id.tvName);
                tvBadage = itemView.findViewById(R.id.tvBadage);
                tvCity = itemView.findViewById(R.id.tvCity);
                cvMain = itemView.findViewById(R.id.cvMain);
                llarrow = itemView.findViewById(R.id.llarrow);
                tvBloodGroup = itemView.findViewById(R.id.tvBloodGroup);
                ivUserImages = itemView.findViewById(R.id.ivUserImages);
            }
        }
    }
}
