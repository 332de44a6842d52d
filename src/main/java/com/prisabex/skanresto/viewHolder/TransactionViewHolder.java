/*
 * Caches the four text views of one RecyclerView row, each found by id in the constructor, for
 * binding code to fill.
 */
package com.prisabex.skanresto.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;

public class TransactionViewHolder extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private rather than private, so classes in this package can read or
     * replace them directly, bypassing the getters and setters.
     */
    TextView actionTv;
    TextView modeTv;
    TextView montantTv;
    TextView dateTv;

    public TransactionViewHolder(View view){
        super(view);
        actionTv = view.findViewById(R.id.actionTv);
        modeTv = view.findViewById(R.id.modeTv);
        montantTv = view.findViewById(R.id.montantTv);
        dateTv = view.findViewById(R.id.dateTv);
    }

    public TextView getActionTv() {
        return actionTv;
    }

    /**
     * A setter only swaps the cached reference; the row still displays its own view.
     */
    public void setActionTv(TextView actionTv) {
        this.actionTv = actionTv;
    }

    public TextView getModeTv() {
        return modeTv;
    }

    public void setModeTv(TextView modeTv) {
        this.modeTv = modeTv;
    }

    public TextView getMontantTv() {
        return montantTv;
    }

    public void setMontantTv(TextView montantTv) {
        this.montantTv = montantTv;
    }

    public TextView getDateTv() {
        return dateTv;
    }

    public void setDateTv(TextView dateTv) {
        this.dateTv = dateTv;
    }
}
