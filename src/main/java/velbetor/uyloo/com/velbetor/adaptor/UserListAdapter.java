/*
 * Shows a RecyclerView list of UserDetail entries as user cards and, in the default mode, as ad
 * slots chosen per item by its type. getItemViewType returns the position, so onCreateViewHolder
 * and the MyViewHolder constructor can read the item and choose the layout and the views to look
 * up. In the recently-joined mode every row uses the card layout and a tap opens a profile. In the
 * default mode a tap opens a chat for VIP, super VIP or matched users and the VIP screen for
 * everyone else, and clears the unread badge. The preference read in the constructor supplies VIP
 * status and the total badge count.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.BecomeVipActivity;
import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.OwnProfileActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.fragment.ChatListFragment;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.wrapper.UserDetail;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> {

    /**
     * The list is held by reference, not copied. getItemCount reports its size, and every view
     * type and bind reads it at the adapter position.
     */
    private ArrayList<UserDetail> myLikesModels;
    private Context context;
    /**
     * Indexed by UserDetail.getBloodGroup(), so codes must lie from 0 to 9. For example, code 3
     * shows "B+", and any value outside that range throws an index error during binding.
     */
    private String[] bloodGrpArray = new String[]{"Not Given", "A+", "A-", "B+", "B-", "O+", "O-", "AB+", "AB-", "None"};
    private VelbetorSharedPreference preference;
    /**
     * Set only through the three-argument constructor. When it is false, the default, ad rows are
     * used and chat access on a tap is gated by VIP status.
     */
    private boolean isFromRecentlyJoin;
    int count=0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvCity;
        private TextView tvBloodGroup;
        private TextView tvBadage;
        private AdView adView;
        private CardView cvMain;
        private LinearLayout llarrow;
        private CircleImageView ivUserImages;

        /**
         * The position argument is really the view type, which equals the adapter position. Ad
         * items look up only adView, and all other items look up only the card views, so the
         * unused fields stay null.
         */
        public MyViewHolder(View view, int position) {
            super(view);
            if (myLikesModels.get(position).getType() == Constants.viewType.add.getEnumType()) {
                adView = (AdView) view.findViewById(R.id.adView);
            } else {
                tvName = (TextView) view.findViewById(R.id.tvName);
                tvBadage = (TextView) view.findViewById(R.id.tvBadage);
                tvCity = (TextView) view.findViewById(R.id.tvCity);
                cvMain = (CardView) view.findViewById(R.id.cvMain);
                llarrow = (LinearLayout) view.findViewById(R.id.llarrow);
                tvBloodGroup = (TextView) view.findViewById(R.id.tvBloodGroup);
                ivUserImages = (CircleImageView) view.findViewById(R.id.ivUserImages);
            }
        }
    }

    // Each position is its own view type, so the holder can look up its item.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public UserListAdapter(Context context, ArrayList<UserDetail> myLikesModels) {
        this.myLikesModels = myLikesModels;
        this.context = context;
        // The preference comes from MainActivity's instance, not from the given context, so
        // MainActivity must exist whenever either constructor runs.
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
    }
    public UserListAdapter(Context context, ArrayList<UserDetail> myLikesModels,boolean isFromRecentlyJoin) {
        this.myLikesModels = myLikesModels;
        this.context = context;
        preference = VelbetorSharedPreference.getInstance(MainActivity.getInstance());
        this.isFromRecentlyJoin=isFromRecentlyJoin;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Recently-joined lists always inflate the card layout and do not check whether an item is
        // an ad.
        if (isFromRecentlyJoin){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_adapter_layout, parent, false);
            return new MyViewHolder(view, viewType);

        }else {
            if (myLikesModels.get(viewType).getType() == Constants.viewType.add.getEnumType()) {
                // Ad rows are inflated without a parent, so the layout params the RecyclerView
                // would supply are not applied to the root.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_layout, null);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_list_adapter_layout, parent, false);
            }
            return new MyViewHolder(view, viewType);
        }

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserDetail likesModel = myLikesModels.get(position);

        if (isFromRecentlyJoin){
            String picPath = null;
            // If several images are flagged as the profile picture, the last one wins. If none is
            // flagged, picPath stays null and Picasso shows the placeholder image.
            for (int i = 0; i < likesModel.getUserImages().size(); i++) {
                if (likesModel.getUserImages().get(i).isProfilePic()) {
                    picPath = likesModel.getUserImages().get(i).getThumbPath();
                }
            }
            Picasso.with(context.getApplicationContext()).load(picPath).noFade().error(R.drawable.no_profile_image).placeholder(R.drawable.no_profile_image).into(holder.ivUserImages);
            holder.tvName.setText(likesModel.getName());
            holder.tvCity.setText(likesModel.getCity());
            holder.ivUserImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("from","getnearby");
                    intent.putExtra("UserId", likesModel.getUserId());
                    context.startActivity(intent);
                }
            });
            // Same index rule as bloodGrpArray: a code outside 0 to 9 throws here.
            holder.tvBloodGroup.setText(bloodGrpArray[likesModel.getBloodGroup()]);
            if (likesModel.getCount() > 0) {

                holder.tvBadage.setVisibility(View.VISIBLE);
                // Single-digit counts are padded with spaces so the badge keeps a similar width.
                // For example, 7 shows " 7 " and 12 shows "12".
                if (likesModel.getCount() < 10) {
                    holder.tvBadage.setText(" " + likesModel.getCount() + " ");
                } else {
                    holder.tvBadage.setText(likesModel.getCount() + "");
                }

            } else {
                holder.tvBadage.setVisibility(View.GONE);
            }
            holder.cvMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A user whose id equals the stored DOCTOR_USER_ID, which defaults to 0, opens
                    // the own-profile screen instead of the public profile.
                    if (UtilityMethods.getIntInPref(context, "DOCTOR_USER_ID", 0) == likesModel.getUserId()) {
                        Intent intent = new Intent(context, OwnProfileActivity.class);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        intent.putExtra("from", "getnearby");
                        intent.putExtra("UserId", likesModel.getUserId());
                        context.startActivity(intent);
                    }


                }
            });
        }else {
            if (myLikesModels.get(position).getType() == Constants.viewType.add.getEnumType()) {
                // Each bind of an ad row builds a fresh request and loads a new ad into the
                // holder's AdView.
                final AdRequest adRequest = new AdRequest.Builder().build();
                holder.adView.loadAd(adRequest);

            } else {
                // As in the recently-joined branch, the last flagged profile image wins, and a
                // null path shows the placeholder.
                String picPath = null;
                for (int i = 0; i < likesModel.getUserImages().size(); i++) {
                    if (likesModel.getUserImages().get(i).isProfilePic()) {
                        picPath = likesModel.getUserImages().get(i).getThumbPath();
                    }
                }
                Picasso.with(holder.itemView.getContext()).load(picPath).noFade().error(R.drawable.no_profile_image).placeholder(R.drawable.no_profile_image).into(holder.ivUserImages);
                holder.tvName.setText(likesModel.getName());
                holder.tvCity.setText(likesModel.getCity());
                holder.ivUserImages.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ProfileActivity.class);
                        // A tap on the picture opens the profile directly, with no VIP check, and
                        // marks the source as "chat_list".
                        intent.putExtra("from","chat_list");
                        intent.putExtra("UserId", likesModel.getUserId());
                        context.startActivity(intent);
                    }
                });
                holder.tvBloodGroup.setText(bloodGrpArray[likesModel.getBloodGroup()]);
                if (likesModel.getCount() > 0) {

                    holder.tvBadage.setVisibility(View.VISIBLE);
                    if (likesModel.getCount() < 10) {
                        holder.tvBadage.setText(" " + likesModel.getCount() + " ");
                    } else {
                        holder.tvBadage.setText(likesModel.getCount() + "");
                    }

                } else {
                    holder.tvBadage.setVisibility(View.GONE);
                }
                holder.cvMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Chat opens only for VIP or super VIP members, or when this user is
                        // matched. Everyone else is sent to BecomeVipActivity.
                        if (preference.isSuperVipMember() || preference.isVipMember() || likesModel.isMatched()) {
                            if (likesModel.getCount() > 0) {
                                // Opening an unread row sets its count to 0 and lowers the stored
                                // total badge by one unless it is already 0. It then signals the
                                // badge handler with message 0 and tells the chat list fragment
                                // which XMPP id is being opened. The model is changed in place, so
                                // a later bind keeps the badge hidden.
                                likesModel.setCount(0);
                                if (preference.getUserBadage() != 0) {
                                    preference.setUserBadage(preference.getUserBadage() - 1);
                                    UtilityMethods.manageBadge.sendEmptyMessage(0);
                                }
                                ChatListFragment.getInstance().gotochat(likesModel.getXmppId());
                            }
                            // ChatActivity receives the peer's XMPP id, name and user id, plus
                            // this user's own XMPP id from preferences under "toemail". The "type"
                            // extra is left empty.
                            Intent intent = new Intent(MainActivity.getInstance(), ChatActivity.class);
                            intent.putExtra("Email", likesModel.getXmppId());
                            intent.putExtra("Name", likesModel.getName());
                            intent.putExtra("UserId", likesModel.getUserId());
                            intent.putExtra("type", "");
                            intent.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""));
                            MainActivity.getInstance().startActivity(intent);
                            // Hides the badge on the bound view directly, so it matches the zeroed
                            // count without waiting for a rebind.
                            holder.tvBadage.setVisibility(View.GONE);
                        } else {
                            MainActivity.getInstance().startActivity(new Intent(MainActivity.getInstance(), BecomeVipActivity.class));
                        }

                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        return myLikesModels.size();
    }
}
