/*
 * Binds monthly consumption entries to consomois_row rows, each showing the month label and the
 * amount followed by " FCFA". The adapter keeps the caller's list reference rather than a copy of
 * its own, so the caller fills that list and calls notifyDataSetChanged to refresh.
 */
package com.prisabex.skanresto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;
import com.prisabex.skanresto.model.Consomation;
import com.prisabex.skanresto.viewHolder.ConsommationViewHolder;

import java.util.List;

public class ConsommationAdapter extends RecyclerView.Adapter<ConsommationViewHolder> {

    Activity context;
    List<Consomation> consommations;


    public ConsommationAdapter(Activity context, List<Consomation> consommations) {
        this.context = context;
        this.consommations = consommations;
    }

    @NonNull
    @Override
    public ConsommationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.consomois_row, parent, false);

        ConsommationViewHolder viewHolder = new ConsommationViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ConsommationViewHolder holder, int position) {

        holder.getMoisTv().setText(consommations.get(position).getMoisString());
        // An amount of 12000 displays as "12000 FCFA"; no number formatting is applied.
        holder.getConsoTv().setText(consommations.get(position).getMontant() +" FCFA");


    }

    @Override
    public int getItemCount() {

        // The list must not be null, since the RecyclerView asks for its size as soon as the
        // adapter is attached.
        return consommations.size();
    }
}
