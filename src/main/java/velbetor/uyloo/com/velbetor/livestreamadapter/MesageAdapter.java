/*
 * Shows chat messages with the sender's name and picture, and lets the user answer join requests
 * in place. A message whose text equals the exact join-request phrase gets yes and no buttons.
 * Tapping either one records the message in answered, hides both buttons, and calls
 * GoLiveActivity.sendOk or sendNo with the sender's user id and username. The adapter therefore
 * needs a GoLiveActivity as its context, because any other context makes the cast on tap throw
 * ClassCastException.
 */
package velbetor.uyloo.com.velbetor.livestreamadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.livestreamactivity.GoLiveActivity;
import velbetor.uyloo.com.velbetor.livestreammodels.MessageModel;

import com.bumptech.glide.Glide;
import com.galbeto.velbetor.databinding.MessageLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class MesageAdapter extends RecyclerView.Adapter<MesageAdapter.ViewHolder> {
    private final ArrayList<MessageModel> messages;
    private final Context context;
    /**
     * Tracks answered requests by object identity, so two messages with equal content are answered
     * separately, and a message counts as answered only while that same instance stays in the
     * list.
     */
    private final Set<MessageModel> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    public MesageAdapter(Context context, ArrayList<MessageModel>messages) {
        this.context=context;
        this.messages=messages;
    }

    @Override
    public MesageAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        MessageLayoutBinding binding= MessageLayoutBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        holder.binding.user.setText(messages.get(position).getUsername());
        holder.binding.meaasge.setText(messages.get(position).getMessage());
        Glide.with(context).load(messages.get(position).getProfilepic()).into(holder.binding.profilepic);
        if(messages.get(position).getMessage().equals("can i join your live stream?") && !answered.contains(messages.get(position))){
            holder.binding.yes.setVisibility(View.VISIBLE);
            holder.binding.no.setVisibility(View.VISIBLE);
        }else {
            // Visibility is set in both branches because a recycled row may still show the buttons
            // from an earlier join request.
            holder.binding.yes.setVisibility(View.GONE);
            holder.binding.no.setVisibility(View.GONE);
        }
        // Once answered, the request is remembered so binding this row again keeps the buttons hidden.
        holder.binding.yes.setOnClickListener(view -> {
            answered.add(messages.get(position));
            // The buttons are also hidden directly here, because adding the message to answered
            // does not rebind the row.
            holder.binding.yes.setVisibility(View.GONE);
            holder.binding.no.setVisibility(View.GONE);
            ((GoLiveActivity)context).sendOk(messages.get(position).getUserid(),messages.get(position).getUsername()
            );
        });
        holder.binding.no.setOnClickListener(view -> {
            answered.add(messages.get(position));
            holder.binding.yes.setVisibility(View.GONE);
            holder.binding.no.setVisibility(View.GONE);
            ((GoLiveActivity)context).sendNo(messages.get(position).getUserid(),messages.get(position).getUsername()
            );
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final MessageLayoutBinding binding;

        ViewHolder(MessageLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
