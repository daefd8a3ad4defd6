/*
 * Shows a list of nearby users, each with name and age, an optional city, an online dot and a
 * thumbnail. Tapping the thumbnail opens ProfileActivity tagged "getnearby". The message and video
 * icons both open ChatActivity with the same extras, differing only in the "type" extra. add
 * appends more users to the shared list and refreshes every row. Chat intents are built and
 * started through the MainActivity singleton, not through the adapter's context.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.MainActivity;
import velbetor.uyloo.com.velbetor.activity.ProfileActivity;
import velbetor.uyloo.com.velbetor.util.UtilityMethods;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;
import velbetor.uyloo.com.velbetor.wrapper.UserWrapper;

import com.galbeto.velbetor.R;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GetUserAdaptor extends RecyclerView.Adapter<GetUserAdaptor.SolventViewHolders> {

    private String TAG = getClass().getName();
    private List<UserWrapper> itemList;
    private Context context;

    int width;

    /**
     * The context is cast to Activity to read the display metrics, so passing any other Context
     * type throws ClassCastException.
     */
    public GetUserAdaptor(Context context, List<UserWrapper> itemList) {
        this.itemList = itemList;
        this.context = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;

    }

    @Override
    public SolventViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row's own layout_* attributes are not applied against the parent.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_get_user, null);
        // viewType reaches the holder constructor, but the holder does not read it.
        SolventViewHolders rcv = new SolventViewHolders(layoutView, viewType);
        return rcv;
    }

    @Override
    public void onBindViewHolder(SolventViewHolders holder, final int position) {
        // A name "X" and age 24 are shown as "X, 24".
        holder.name.setText(itemList.get(position).getName() + ", " + itemList.get(position).getAge());
        // Resets a recycled image first; because no Picasso placeholder is set, this drawable
        // stays visible until the load finishes.
        holder.userImage.setImageResource(R.drawable.chat_sel);
        Picasso.with(context).
                load("".equals(itemList.get(position).getThumbPath()) ? null : itemList.get(position).getThumbPath())
                .noFade()
                .error(R.drawable.no_profile_image)
                .into(holder.userImage);

        if (itemList.get(position).isOnline()) {
            holder.status.setImageResource(R.drawable.green_circle);
        } else {
            holder.status.setImageResource(R.drawable.grey_circle);
        }

        // The literal text "null" is treated the same as an empty city, and the city view is
        // removed from the layout.
        if (!itemList.get(position).getCity().equals("") && !itemList.get(position).getCity().equals("null")) {
            holder.city.setVisibility(View.VISIBLE);
            holder.city.setText(itemList.get(position).getCity());
        } else {
            holder.city.setVisibility(View.GONE);
        }

        Log.d(TAG, "isOnline() " + itemList.get(position).isOnline());
        // Both icon listeners capture the bind-time position, unlike the image tap, which reads
        // the position when clicked.
        holder.ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.getInstance(), ChatActivity.class);
                i.putExtra("Email", itemList.get(position).getXmppId());
                i.putExtra("Name", itemList.get(position).getName());
                i.putExtra("UserId", itemList.get(position).getUserId());
                // An empty type opens the chat screen; the video listener below sends "Video"
                // instead.
                i.putExtra("type", "");
                // The caller's own XMPP id comes from the "xmppid" preference, with "" if it was
                // never saved.
                i.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""));
                MainActivity.getInstance().startActivity(i);
            }
        });
        holder.ivVideoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.getInstance(), ChatActivity.class);
                i.putExtra("Email", itemList.get(position).getXmppId());
                i.putExtra("Name", itemList.get(position).getName());
                i.putExtra("UserId", itemList.get(position).getUserId());
                i.putExtra("type", "Video");
                i.putExtra("toemail", UtilityMethods.getStringInPref(MainActivity.getInstance(), "xmppid", ""));
                MainActivity.getInstance().startActivity(i);
            }
        });
    }

    /**
     * Appends onto the same list object the adapter was built with, so the caller's list grows
     * too; then every row is rebound.
     */
    public void add(List<UserWrapper> itemList) {
        int oldSize = this.itemList.size();
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public class SolventViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name;
        public TextView city;
        public ImageView userImage;
        public ImageView status;
        public ImageView ivVideoCall;
        public ImageView ivMessage;
        private AdView adView;

        public SolventViewHolders(View itemView, int viewType) {
            super(itemView);
            itemView.setOnClickListener(this);

            name = (TextView) itemView.findViewById(R.id.name);
            city = (TextView) itemView.findViewById(R.id.city);
            userImage = (ImageView) itemView.findViewById(R.id.img);
            status = (ImageView) itemView.findViewById(R.id.status);
            ivVideoCall = (ImageView) itemView.findViewById(R.id.ivVideoCall);
            ivMessage = (ImageView) itemView.findViewById(R.id.ivMessage);

            userImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ProfileActivity.class);
                    intent.putExtra("from", "getnearby");
                    // Reads the position at tap time, so the profile opened matches the row's
                    // current place in the list.
                    intent.putExtra("UserId", itemList.get(getAdapterPosition()).getUserId());
                    context.startActivity(intent);
                }
            });

        }

        @Override
        public void onClick(View view) {

        }
    }
}
