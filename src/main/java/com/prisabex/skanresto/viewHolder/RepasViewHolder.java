/*
 * Caches the child views of one RecyclerView row: price, image and designation views, a counter
 * text with minus and plus image views, a LinearLayout and one more text view. Each is found by id
 * once in the constructor and returned unchanged by the getters, so binding code can fill texts
 * and attach listeners without searching the row again.
 */
package com.prisabex.skanresto.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;

public class RepasViewHolder extends RecyclerView.ViewHolder {

    private TextView prixRepas;
    private ImageView imageRepas;
    private TextView designation;
    private ImageView decrementationIv;
    private ImageView incrementationIv;
    private TextView quantiteTextView;
    private LinearLayout quantiteLayout;
    private TextView instantRepas;

    public RepasViewHolder(View view) {
        super(view);
        prixRepas = view.findViewById(R.id.prix);
        imageRepas = view.findViewById(R.id.image_repas);
        designation = view.findViewById(R.id.designation_repas);
        // The ids minusIV, plusIV and counterTv are stored as decrementationIv, incrementationIv
        // and quantiteTextView, so a search for either name alone will miss the other.
        decrementationIv = view.findViewById(R.id.minusIV);
        incrementationIv = view.findViewById(R.id.plusIV);
        quantiteTextView = view.findViewById(R.id.counterTv);
        quantiteLayout = view.findViewById(R.id.quantiteLayout);
        instantRepas = view.findViewById(R.id.instantRepas);
    }

    /**
     * Because RecyclerView reuses holders across positions, a listener set on this view stays
     * attached from the previous item until binding code replaces it.
     */
    public ImageView getDecrementationIv() {
        return decrementationIv;
    }

    /**
     * Returns the container itself, so binding code can change its visibility in one call instead
     * of touching each control inside it.
     */
    public LinearLayout getQuantiteLayout() {
        return quantiteLayout;
    }

    /**
     * Like every setter here, this changes only the cached reference; the view is not placed into
     * the row.
     */
    public void setQuantiteLayout(LinearLayout quantiteLayout) {
        this.quantiteLayout = quantiteLayout;
    }

    public TextView getInstantRepas() {
        return instantRepas;
    }

    public void setInstantRepas(TextView instantRepas) {
        this.instantRepas = instantRepas;
    }

    public void setDecrementationIv(ImageView decrementationIv) {
        this.decrementationIv = decrementationIv;
    }

    public ImageView getIncrementationIv() {
        return incrementationIv;
    }

    public void setIncrementationIv(ImageView incrementationIv) {
        this.incrementationIv = incrementationIv;
    }

    public TextView getQuantiteTextView() {
        return quantiteTextView;
    }

    public void setQuantiteTextView(TextView quantiteTextView) {
        this.quantiteTextView = quantiteTextView;
    }

    public TextView getDesignation() {
        return designation;
    }

    public void setDesignation(TextView designation) {
        this.designation = designation;
    }

    public TextView getPrixRepas() {
        return prixRepas;
    }

    public void setPrixRepas(TextView prixRepas) {
        this.prixRepas = prixRepas;
    }

    public ImageView getImageRepas() {
        return imageRepas;
    }

    public void setImageRepas(ImageView imageRepas) {
        this.imageRepas = imageRepas;
    }
}
