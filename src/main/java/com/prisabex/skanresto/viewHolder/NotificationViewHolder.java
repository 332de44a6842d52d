/*
 * Caches the message and date text views of one RecyclerView row, each found by id once in the
 * constructor, so binding code sets their text through the getters for each reused item.
 */
package com.prisabex.skanresto.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;

public class NotificationViewHolder extends RecyclerView.ViewHolder {

    private TextView messageTv;
    private TextView dateNotification;

    public NotificationViewHolder(View view){
        super(view);
        messageTv = view.findViewById(R.id.messageTv);
        dateNotification = view.findViewById(R.id.dateNotification);
    }

    public TextView getMessageTv() {
        return messageTv;
    }

    /**
     * Only the cached reference changes; the row keeps showing its own view.
     */
    public void setMessageTv(TextView messageTv) {
        this.messageTv = messageTv;
    }

    public TextView getDateNotification() {
        return dateNotification;
    }

    public void setDateNotification(TextView dateNotification) {
        this.dateNotification = dateNotification;
    }
}
