/*
 * Caches the designation text and circular photo view of one RecyclerView row, each found by id
 * once in the constructor, for binding code to reach through the getters.
 */
package com.prisabex.skanresto.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Vendeuse_RestaurantViewHolder extends RecyclerView.ViewHolder {

    private TextView designation;
    private CircleImageView image;

    public Vendeuse_RestaurantViewHolder(View viewItem) {
        super(viewItem);
        // If the photo view in the layout is not a CircleImageView, construction throws
        // ClassCastException.
        designation = viewItem.findViewById(R.id.designation);
        image = viewItem.findViewById(R.id.photo);
    }


    public TextView getDesignation() {
        return designation;
    }

    public void setDesignation(TextView designation) {
        this.designation = designation;
    }

    /**
     * CircleImageView extends ImageView, so image-loading code written against an ImageView works
     * on the returned view too.
     */
    public CircleImageView getImage() {
        return image;
    }

    public void setImage(CircleImageView image) {
        this.image = image;
    }
}
