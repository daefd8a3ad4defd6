/*
 * Feeds a stack of video cards from VideoModels items. Each card shows name, age, city, a profile
 * image and a video thumbnail with a play button. getView reuses card views through a ViewHolder
 * stored in the view's tag that remembers its bound item, so a recycled view is reset to the idle
 * video state only when it now shows a different item. Tapping play streams the item's video URL
 * into the card's video view. The prepared, completion and error listeners then move the card
 * between the loading, playing and idle states and scale the video to fill the view.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;

import velbetor.uyloo.com.velbetor.fragment.FullScreenVideoView;
import velbetor.uyloo.com.velbetor.fragment.VideoCardFragment;
import velbetor.uyloo.com.velbetor.models.VideoModels;
import velbetor.uyloo.com.velbetor.networkhandler.VelbetorSharedPreference;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoStackAdapter extends ArrayAdapter<VideoModels> {

    VideoCardFragment videoCardFragment;
    private Context context;
    private VelbetorSharedPreference preference;
    private String TAG = this.getClass().getName();

    public VideoStackAdapter(VideoCardFragment videoCardFragment, Context context) {
        // Resource id 0 is passed because getView inflates the card layout itself instead of
        // relying on ArrayAdapter's default views.
        super(context, 0);
        this.context = context;
        this.videoCardFragment = videoCardFragment;
        preference = VelbetorSharedPreference.getInstance(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_card_adapter_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder in the tag, so it is reused without
            // looking up the views again.
            holder = (ViewHolder) convertView.getTag();
        }
        final VideoModels spot = getItem(position);

        holder.name.setText(spot.getName());
        // Age is shown with a suffix. For example, 25 becomes "25 Yrs".
        holder.age.setText(spot.getAge() + " Yrs");
        holder.city.setText(spot.getCity());

        // The thumbnail shows the generic image while loading and when the path fails to load.
        Picasso.with(getContext()).load(spot.getVideoThumbPath()).noFade().placeholder(R.drawable.images).error(R.drawable.images).into(holder.ivVideoImage);
        // The profile image is loaded only when a path is present. Otherwise the image view
        // shows the default profile image.
        if (spot != null && !TextUtils.isEmpty(spot.getImagePath())) {
            Picasso.with(getContext()).load(spot.getImagePath()).noFade().error(R.drawable.no_profile_image).placeholder(R.drawable.no_profile_image).into(holder.image);
        } else {
            // Cancelling first stops an earlier request for this recycled view from replacing the
            // default image later.
            Picasso.with(getContext()).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.no_profile_image);
        }
        // A view bound to a different item starts from the idle video state.
        if (holder.boundItem != spot) {
            holder.videoView.stopPlayback();
            holder.videoView.setScaleX(1f);
            holder.videoView.setScaleY(1f);
            holder.ivPlay.setVisibility(View.VISIBLE);
            holder.ivStop.setVisibility(View.GONE);
            holder.ivVideoImage.setVisibility(View.VISIBLE);
            holder.boundItem = spot;
        }
        holder.linearProgress.setVisibility(View.GONE);
        // A final copy of the holder for the anonymous listeners. Each bind replaces all three
        // listeners, so they always act on the item this view was last bound to.
        final ViewHolder holder1 = holder;
        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a well-formed URL starts playback. Otherwise a toast is shown and the card
                // stays idle.
                if (URLUtil.isValidUrl(spot.getVideoPath())) {
                    // Loading state: play, stop and the thumbnail are hidden and the progress bar
                    // is shown until onPrepared hides it.
                    holder1.ivPlay.setVisibility(View.GONE);
                    holder1.ivStop.setVisibility(View.GONE);
                    holder1.linearProgress.setVisibility(View.VISIBLE);
                    holder1.ivVideoImage.setVisibility(View.GONE);
                    try {
                        MediaController mediaController = new
                                MediaController(context);
                        mediaController.setAnchorView(holder1.videoView);
                        holder1.videoView.setMediaController(null);
                        holder1.videoView.setVideoURI(Uri.parse(spot.getVideoPath()));
                        holder1.videoView.start();
                        holder1.videoView.requestFocus();
                    } catch (Exception e) {
                        Log.e("Error", e.getMessage());
                        e.printStackTrace();
                    }

                    holder1.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            Log.d(TAG, "url is " + spot.getVideoPath());
                            holder1.linearProgress.setVisibility(View.GONE);
                            holder1.ivVideoImage.setVisibility(View.GONE);

                            //get video natural dimensions
                            int videoWidth = mp.getVideoWidth();
                            int videoHeight = mp.getVideoHeight();
                            // Both ratios are width over height, so a 1280x720 video gives about
                            // 1.78.
                            float videoProportion = (float) videoWidth / (float) videoHeight;

                            //get screen dimensions
                            int screenWidth = holder1.videoView.getWidth();
                            int screenHeight = holder1.videoView.getHeight();
                            float screenProportion = (float) screenWidth / (float) screenHeight;

                            // Stretch the view so the video fills it
                            if (videoProportion >= screenProportion) {
                                holder1.videoView.setScaleX(videoProportion / screenProportion);
                            } else {
                                holder1.videoView.setScaleY(screenProportion / videoProportion);
                            }


                        }
                    });
                } else {
                    Toast.makeText(context, "Invalid url", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Completion returns the card to idle but keeps the scale. The scale is reset to 1 only
        // when the view is rebound to a different item.
        holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                holder1.videoView.stopPlayback();
                holder1.ivPlay.setVisibility(View.VISIBLE);
                holder1.ivStop.setVisibility(View.GONE);
                holder1.linearProgress.setVisibility(View.GONE);
                holder1.ivVideoImage.setVisibility(View.VISIBLE);
            }
        });
        holder.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                holder1.ivPlay.setVisibility(View.VISIBLE);
                holder1.ivStop.setVisibility(View.GONE);
                holder1.linearProgress.setVisibility(View.GONE);
                holder1.ivVideoImage.setVisibility(View.VISIBLE);
                Toast.makeText(context, "Getting error while playing", Toast.LENGTH_LONG).show();
                Log.d(TAG, "error while palying ");

                // Returning true reports the error to the video view as handled.
                return true;
            }
        });
        return convertView;
    }


    @Override
    public int getPosition(VideoModels item) {
        return super.getPosition(item);
    }


    /**
     * Stored as the card view's tag. boundItem is compared by reference in getView to tell a
     * rebind of the same item from a new item.
     */
    private static class ViewHolder {
        public FullScreenVideoView videoView;
        public TextView name;
        public TextView city;
        public LinearLayout linearProgress;
        public TextView age;
        public ImageView ivVideoImage;
        public ImageView ivPlay;
        public ImageView ivStop;
        public CircleImageView image;
        public VideoModels boundItem;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.tvName);
            city = (TextView) view.findViewById(R.id.tvCity);
            age = (TextView) view.findViewById(R.id.tvAge);
            ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
            image = (CircleImageView) view.findViewById(R.id.ivImage);
            ivVideoImage = (ImageView) view.findViewById(R.id.ivVideoImage);
            videoView = (FullScreenVideoView) view.findViewById(R.id.viedoView);
            ivStop = (ImageView) view.findViewById(R.id.ivStop);
            linearProgress = (LinearLayout) view.findViewById(R.id.linearProgress);
        }
    }


}
