/*
 * Renders MeetMyMatchModel cards for a stack-style view, each showing an online or offline
 * indicator, the name, the age with a " Yrs" suffix, the city and a photo. Items live in
 * ArrayAdapter's own list, which starts empty, so they must be added through ArrayAdapter's
 * methods before anything shows. Resource id 0 is passed because getView inflates
 * stack_adapter_layout itself. A ViewHolder kept in each view's tag spares recycled views repeated
 * findViewById calls.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import velbetor.uyloo.com.velbetor.models.MeetMyMatchModel;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

public class StackAdapter extends ArrayAdapter<MeetMyMatchModel> {

    public StackAdapter(Context mContext) {
        super(mContext, 0);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {

            // normally use a viewholder
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.stack_adapter_layout, parent, false);
            // The holder is created only for a new view and stored in its tag; the else branch
            // relies on every recycled view having come through here.
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        MeetMyMatchModel item = getItem(position);

        //ivOnline ivImage tvName tvAge tvCity
        viewHolder.ivOnline.setVisibility(View.VISIBLE);
        // The indicator is made visible on every bind and its image is chosen by isOnline, so a
        // recycled card never keeps the other state.
        if (item.isOnline()){
            viewHolder.ivOnline.setImageResource(R.drawable.online_drawable);
        }else {
            viewHolder.ivOnline.setImageResource(R.drawable.offline_drawable);
        }

        viewHolder.name.setText(item.getName());
        // An age of 25 shows as "25 Yrs".
        viewHolder.age.setText(item.getAge()+ " Yrs");
        viewHolder.city.setText(item.getCity());

        // image url here
        Picasso.with(getContext())
                .load("".equals(item.getImage()) ? null : item.getImage())
                .noFade()
                .placeholder(R.drawable.images)
                .error(R.drawable.images)
                .into(viewHolder.image);

        return convertView;

    }
    @Override
    public int getPosition(@Nullable MeetMyMatchModel item) {
        // Delegates unchanged; ArrayAdapter finds the index by equals on its list.
        return super.getPosition(item);
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    private static class ViewHolder {

        public ImageView ivOnline,image;
        public TextView name,city,age;


        public ViewHolder(View view) {
            name = (TextView)view.findViewById(R.id.tvName);
            city = (TextView)view.findViewById(R.id.tvCity);
            age = (TextView)view.findViewById(R.id.tvAge);
            image = (ImageView)view.findViewById(R.id.ivImage);
            ivOnline=(ImageView)view.findViewById(R.id.ivOnline);
        }
    }

}
