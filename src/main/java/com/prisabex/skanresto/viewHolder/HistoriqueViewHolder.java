/*
 * Caches the eight child views of one RecyclerView row: seven text views and one image view. Each
 * is found by id in the constructor and kept in a field, so binding code reads them through the
 * getters for every item the holder is reused for, without searching the row again. The setters
 * only swap the cached reference and leave the row's layout untouched, so a view passed to them
 * shows on screen only if it already sits in that row.
 */
package com.prisabex.skanresto.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.R;

public class HistoriqueViewHolder extends RecyclerView.ViewHolder {

    private TextView dateCommande;
    private TextView heureCommande;
    private TextView statutCommande;
    private TextView titreRepas;
    private TextView prix;
    private ImageView photoRepas;
    private TextView quantiteTv;
    private TextView dateDestination;

    public HistoriqueViewHolder(View itemView) {
        super(itemView);
        dateCommande = itemView.findViewById(R.id.dateCommande);
        heureCommande = itemView.findViewById(R.id.heureCommande);
        // Field names and ids differ here: the ids statut, image_repas and designation_repas feed
        // statutCommande, photoRepas and titreRepas.
        statutCommande = itemView.findViewById(R.id.statut);
        photoRepas = itemView.findViewById(R.id.image_repas);
        titreRepas = itemView.findViewById(R.id.designation_repas);
        prix = itemView.findViewById(R.id.prixRepas);
        quantiteTv = itemView.findViewById(R.id.quantiteTv);
        dateDestination = itemView.findViewById(R.id.dateDestination);
    }

    /**
     * Each getter returns the same instance on every call, so text set on it stays visible until
     * binding code overwrites it for the next position.
     */
    public TextView getDateDestination() {
        return dateDestination;
    }

    public void setDateDestination(TextView dateDestination) {
        this.dateDestination = dateDestination;
    }

    public TextView getQuantiteTv() {
        return quantiteTv;
    }

    public void setQuantiteTv(TextView quantiteTv) {
        this.quantiteTv = quantiteTv;
    }

    public TextView getDateCommande() {
        return dateCommande;
    }

    public void setDateCommande(TextView dateCommande) {
        this.dateCommande = dateCommande;
    }

    public TextView getHeureCommande() {
        return heureCommande;
    }

    public void setHeureCommande(TextView heureCommande) {
        this.heureCommande = heureCommande;
    }

    public TextView getStatutCommande() {
        return statutCommande;
    }

    public void setStatutCommande(TextView statutCommande) {
        this.statutCommande = statutCommande;
    }

    public TextView getPrix() {
        return prix;
    }

    public void setPrix(TextView prix) {
        this.prix = prix;
    }

    public TextView getTitreRepas() {
        return titreRepas;
    }

    public void setTitreRepas(TextView titreRepas) {
        this.titreRepas = titreRepas;
    }

    public ImageView getPhotoRepas() {
        return photoRepas;
    }

    public void setPhotoRepas(ImageView photoRepas) {
        this.photoRepas = photoRepas;
    }
}
