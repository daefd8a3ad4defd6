/*
 * Lists push notifications in a RecyclerView, showing the message, the date part of the push date
 * and an icon chosen by push type. All rows share one click action, which does not depend on the
 * notification tapped. It opens a dialog whose content depends on the membership flags in
 * VelbetorSharedPreference. Users who are neither VIP nor Super VIP get a Yes/No prompt whose Yes
 * opens BecomeSuperVipActivity; everyone else gets an Ok-only message.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.activity.BecomeSuperVipActivity;
import velbetor.uyloo.com.velbetor.models.NotificationModel;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;
import velbetor.uyloo.com.velbetor.util.Constants;

import com.galbeto.velbetor.R;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private ArrayList<NotificationModel> notifications;
    private String[] bloodGrpArray={"Not Given","A+","A-","B+","B-","O+","O-","AB+","AB-","None"};
    private VelbetorSharedPreference preference;
    private Context context;
    private boolean isClick;
    public NotificationAdapter(@NonNull Context context, ArrayList<NotificationModel> notifications) {
        this.notifications=notifications;
        this.context=context;
        preference= VelbetorSharedPreference.getInstance(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvMessage,tvDate;
        private ImageView ivIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvMessage =itemView.findViewById(R.id.tvMessage);
            tvDate =itemView.findViewById(R.id.tvDate);
            ivIcon =itemView.findViewById(R.id.ivIcon);
            // Attached once in the holder constructor because it needs no per-row data. It reads
            // the preference at click time, so membership changes take effect without rebinding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The upgrade prompt appears only when both flags are false; a plain VIP
                    // member gets the info message.
                    if (!preference.isSuperVipMember()&&!preference.isVipMember()){
                        showAlertMessage("You can access these subsription based features after becoming a Super VIP Member. Proceed to become Super VIP Member ?",false);
                    }else {
                        showAlertMessage("You can access these subscription based features from side menu.",true);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        NotificationModel notification = notifications.get(position);

        // Keeps the text before the first space, so a value holding a date and a time separated by
        // a space shows only the date. A value with no space is kept whole.
        String[] dateTime=notification.getPushDate().split(" ");
        String  date=dateTime[0];

        holder.tvMessage.setText(notification.getPushMessage());
        holder.tvDate.setText(date);

        // Compared against the numeric values of Constants.PushType. A type that matches none of
        // the four leaves the icon as it was, which on a recycled holder is the icon from its last
        // bind.
        if (notification.getPushType()== Constants.PushType.Match.getNumVal()){
            holder.ivIcon.setImageResource(R.drawable.ic_mymatches_menu);
        } else if (notification.getPushType()==Constants.PushType.Like.getNumVal()){
            holder.ivIcon.setImageResource(R.drawable.ic_ic_rate);
        }else if (notification.getPushType()==Constants.PushType.Visit.getNumVal()){
            holder.ivIcon.setImageResource(R.drawable.ic_ic_vistor);
        }else if (notification.getPushType()==Constants.PushType.MembershipExpire.getNumVal()){
            holder.ivIcon.setImageResource(R.drawable.ic_ic_vip);
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
    /**
     * Builds and shows a new dialog on each call, using the adapter's context. isInfoOnly chooses
     * between the single Ok button and the Yes/No pair.
     */
    private void showAlertMessage(String message,boolean isInfoOnly){
        AlertDialog.Builder dialog;
        AlertDialog mDialog;
        // From API 21, the platform Material alert theme is passed to the builder; older versions
        // use the context's default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(context);
        }
        dialog.setCancelable(true);
        dialog.setMessage(message);
        if (isInfoOnly){
            dialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }else {
            dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starts the upgrade screen from the adapter's context, then closes the
                    // prompt.
                    context.startActivity(new Intent(context,BecomeSuperVipActivity.class));
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // The dialog is built after the buttons are set so that they are shown
        mDialog = dialog.create();
        mDialog.show();
    }
}
