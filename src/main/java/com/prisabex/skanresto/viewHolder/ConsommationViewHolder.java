/*
 * Caches the two text views of a RecyclerView row, each found by id once at construction, so
 * binding code fills them through the getters without searching the row again.
 */
package com.prisabex.skanresto.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;

public class ConsommationViewHolder extends RecyclerView.ViewHolder {

    private TextView moisTv;
    private TextView consoTv;

    public ConsommationViewHolder(View view){
        super(view);
        // If the inflated row lacks either id, findViewById yields null and so will the matching
        // getter.
        moisTv = view.findViewById(R.id.moisTv);
        consoTv = view.findViewById(R.id.consoTv);
    }

    public TextView getMoisTv() {
        return moisTv;
    }

    public void setMoisTv(TextView moisTv) {
        this.moisTv = moisTv;
    }

    public TextView getConsoTv() {
        return consoTv;
    }

    public void setConsoTv(TextView consoTv) {
        this.consoTv = consoTv;
    }
}
