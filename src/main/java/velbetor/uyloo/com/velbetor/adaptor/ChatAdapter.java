/*
 * Renders a chat conversation whose list mixes date-separator entries with message entries.
 * getItemViewType maps an entry's isDate flag to view type 1 (date row) or 0 (message row).
 * onCreateViewHolder inflates the matching layout, and the holder looks up only that layout's
 * views, so binding has to check the same flag. Message rows are styled as sent or received
 * bubbles and show text, an image, or a sticker bitmap fetched from the local DatabaseHandler,
 * depending on the message type. Tapping an image hands its position to the ChatActivity instance.
 * A static helper escapes text for HTML display.
 */
package velbetor.uyloo.com.velbetor.adaptor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import velbetor.uyloo.com.velbetor.database.DatabaseHandler;
import velbetor.uyloo.com.velbetor.models.ChatMessage;
import velbetor.uyloo.com.velbetor.videoCalling.common.ChatActivity;

import com.galbeto.velbetor.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {

    private ArrayList<ChatMessage> chatMessages;
    private Context context;
    /**
     * Created in the constructor from the given context and used during binding to look up sticker
     * bitmaps by message body.
     */
    private DatabaseHandler databaseHandler;

    public ChatAdapter(Context context, ArrayList<ChatMessage> chatMessages) {

        this.chatMessages = chatMessages;
        this.context = context;

        databaseHandler = new DatabaseHandler(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = null;
        // getItemViewType produces only 0 and 1, and each maps to its own layout.
        if (viewType == 0) {

            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_layout, parent, false);
        } else if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_date_layout, parent, false);
        }


        return new MyViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Date entries set only tvDate, which is the only view a type-1 holder has.
        if (chatMessages.get(position).isDate) {

            holder.tvDate.setText(chatMessages.get(position).getDate());

        } else {

            final ChatMessage chatMessage = chatMessages.get(position);

            // Gravity, background, padding and both text colors are set in both branches because
            // holders are recycled between sent and received messages. Any property set in just
            // one branch would carry over to the next message bound to that holder.
            if (chatMessage.isMine()) {
                holder.llMessage.setGravity(Gravity.RIGHT);
                holder.llMessage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bubble1));
                holder.llmain.setGravity(Gravity.RIGHT);
                // Setting 50 px of padding on the side opposite the bubble keeps it from spanning
                // the full row width.
                holder.llmain.setPadding(50, 0, 0, 0);
                holder.tvMessage.setTextColor(Color.WHITE);
                holder.tvTime.setTextColor(Color.WHITE);
            } else {
                holder.llMessage.setGravity(Gravity.LEFT);
                holder.llmain.setGravity(Gravity.LEFT);
                holder.llMessage.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bubble2));
                holder.llmain.setPadding(0, 0, 50, 0);
                holder.tvMessage.setTextColor(Color.BLACK);
                holder.tvTime.setTextColor(Color.GRAY);
            }

            // Text and time are set even for image and sticker rows, where tvMessage is then
            // hidden.
            holder.tvMessage.setText(chatMessage.getBody());
            holder.tvTime.setText(chatMessage.getTime());

            if (chatMessage.getType().equalsIgnoreCase("Image")) {
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.tvMessage.setVisibility(View.GONE);
                holder.ivGifts.setVisibility(View.GONE);
                // A URL containing the "@@@@" marker is split on it and the part after the first
                // marker is loaded through Picasso, so "a@@@@b" loads "b". Without the marker, the
                // URL is read as a local file path.
                if (chatMessage.getUrl().contains("@@@@")) {
                    String url = chatMessage.getUrl().split("@@@@")[1];
                    Picasso.with(context).load(url).into(holder.ivImage);
                } else {

                    // When the file is missing, the image is cleared so a recycled row does not
                    // keep another message's picture.
                    File file = new File(chatMessage.getUrl());

                    if (file.exists()) {

                        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);

                        holder.ivImage.setImageBitmap(bitmap);
                    } else {
                        holder.ivImage.setImageDrawable(null);
                    }
                }

            } else if (chatMessage.getType().equalsIgnoreCase("Sticker")) {

                holder.ivImage.setVisibility(View.GONE);
                holder.tvMessage.setVisibility(View.GONE);
                holder.ivGifts.setVisibility(View.VISIBLE);

                // The message body serves as the key for the sticker lookup in the database.
                holder.ivGifts.setImageBitmap(databaseHandler.getSingleSticker(chatMessage.getBody()).getImage());

            } else {
                holder.ivImage.setVisibility(View.GONE);
                holder.ivGifts.setVisibility(View.GONE);
                holder.tvMessage.setVisibility(View.VISIBLE);
            }


            // The listener is attached for every message row, including those whose image is
            // hidden. It reports the bound position.
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ChatActivity.getInstance().setImageAdaptor(position);

                }
            });
        }
    }

    /**
     * Escapes text for HTML display. Runs of spaces alternate with &nbsp; so lines can still wrap:
     * "a  b" gives "a &nbsp;b" and "a   b" gives "a &nbsp; b".
     */
    public static String stringToHTMLString(String string) {
        StringBuffer sb = new StringBuffer(string.length());
        // true if last char was blank
        boolean lastWasBlankChar = false;
        int len = string.length();
        char c;

        for (int i = 0; i < len; i++) {
            c = string.charAt(i);
            if (c == ' ') {
                // blank gets extra work,
                // this solves the problem you get if you replace all
                // blanks with &nbsp;, if you do that you loss
                // word breaking
                if (lastWasBlankChar) {
                    lastWasBlankChar = false;
                    sb.append("&nbsp;");
                } else {
                    lastWasBlankChar = true;
                    sb.append(' ');
                }
            } else {
                // Any non-blank character ends a run of blanks, so "a b c" keeps its plain single
                // spaces. Quote, ampersand and angle brackets become named entities, and a newline
                // becomes a break tag, so "a<b" gives "a&lt;b".
                lastWasBlankChar = false;
                // HTML Special Chars
                if (c == '"')
                    sb.append("&quot;");
                else if (c == '&')
                    sb.append("&amp;");
                else if (c == '<')
                    sb.append("&lt;");
                else if (c == '>')
                    sb.append("&gt;");
                else if (c == '\n')
                    // Handle Newline
                    sb.append("<br/>");
                else {
                    // Masking yields the unsigned UTF-16 unit. 'é' (233) becomes "&#233;", and a
                    // surrogate pair is written as two references.
                    int ci = 0xffff & c;
                    if (ci < 160)
                        // below 160 the char is kept as is
                        sb.append(c);
                    else {
                        // otherwise write a numeric character reference
                        sb.append("&#");
                        // Integer.toString writes the code in decimal, so a unit of 1000 becomes
                        // "&#1000;".
                        sb.append(new Integer(ci).toString());
                        sb.append(';');
                    }
                }
            }
        }
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return chatMessages.size();
    }


    @Override
    public int getItemViewType(int position) {

        if (chatMessages.get(position).isDate) {

            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Clears the current list, then points the adapter at chatData and reports the whole data set
     * as changed, so every visible row is rebound.
     */
    public void updateChats(ArrayList<ChatMessage> chatData) {
        chatMessages.clear();
        chatMessages = chatData;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMessage, tvDate, tvTime;
        private ImageView ivImage;
        private ImageView ivGifts;
        private LinearLayout llMessage, llmain;

        /**
         * viewType decides which layout's views are looked up, and the fields of the other layout
         * stay null. onBindViewHolder must therefore touch only the fields of the row's own type.
         */
        public MyViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            if (viewType == 0) {
                tvMessage = itemView.findViewById(R.id.tvMessage);
                tvTime = itemView.findViewById(R.id.tvTime);
                ivImage = itemView.findViewById(R.id.ivImage);
                ivGifts = itemView.findViewById(R.id.ivGifts);
                llmain = itemView.findViewById(R.id.llmain);
                llMessage = itemView.findViewById(R.id.llMessage);

            } else if (viewType == 1) {

                tvDate = itemView.findViewById(R.id.tvDate);
            }

        }
    }
}
