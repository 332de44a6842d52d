/*
 * Binds notifications to notification_row rows, showing each one's message and date text as given.
 */
package com.prisabex.skanresto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;
import com.prisabex.skanresto.model.Notification;
import com.prisabex.skanresto.viewHolder.NotificationViewHolder;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {

    Context context;
    List<Notification> notifications;

    /**
     * Keeps the caller's list; adding to it requires a notify call on this adapter before new rows
     * appear.
     */
    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notification_row, parent, false);

        NotificationViewHolder viewHolder = new NotificationViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {

        holder.getMessageTv().setText(notifications.get(position).getMessage());
        // The date is shown exactly as the model returns it; no formatting happens here.
        holder.getDateNotification().setText(notifications.get(position).getDate());
    }

    @Override
    public int getItemCount() {

        return notifications.size();
    }
}
