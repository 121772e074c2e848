/*
 * Picks each row's layout from the message's from value, which serves directly as the view type: 2
 * inflates the left layout and any other value the right one. Binding sets the message text, and
 * it sets the nick name only when the row has a nick view and the message has user info.
 */
package app.shared.core.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ChatMessage;

import com.zalrelor.mystellar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat rows: the character's messages (from 2) on the left with the nick name, the user's
 * (from 1) on the right.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    public static final int FROM_CHARACTER = 2;

    public final Context context;
    /**
     * This list is changed from outside, and the RecyclerView shows the changes only after the
     * caller notifies the adapter.
     */
    public List<ChatMessage> data = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Because from is the view type, holders are recycled only between messages with the same
        // from value.
        return data.get(position).from;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == FROM_CHARACTER ? R.layout.mystellar_message_item_left : R.layout.mystellar_message_item_right;
        return new MessageHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        ChatMessage message = data.get(position);
        holder.content.setText(message.msgContent);
        // If the inflated layout has no tv_message_nick, nick is null and is skipped. A recycled
        // row whose new message has no user info keeps the nick text it showed before.
        if (holder.nick != null && message.userInfo != null) {
            holder.nick.setText(message.userInfo.nickName);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView nick;
        public final TextView content;

        public MessageHolder(View itemView) {
            super(itemView);
            nick = itemView.findViewById(R.id.tv_message_nick);
            content = itemView.findViewById(R.id.tv_message_content);
        }
    }
}
