/*
 * Shows order history rows and lets the user select orders whose status is "ATTENTE". Selected
 * orders are kept in a list owned by the adapter, and the layout passed in is shown while that
 * list is non-empty. Binding fills the image, date, time, total price, title, quantity, optional
 * destination date and a status marker hidden for "VALIDE" orders. Callers read or replace the
 * selection through getSelections and setSelections.
 */
package com.prisabex.skanresto.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisabex.skanresto.R;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Historique;
import com.prisabex.skanresto.viewHolder.HistoriqueViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HistoriqueAdapter extends RecyclerView.Adapter<HistoriqueViewHolder> {

    Activity context;
    List<Historique> historiques;
    /**
     * Membership is tested with List.contains and remove, so it depends on Historique.equals.
     */
    List<Historique> selections = new ArrayList<>();
    LinearLayout validerCommandeLayout;



    public HistoriqueAdapter(Activity context, List<Historique> historiques, LinearLayout validerCommandeLayout) {
        this.context = context;
        this.historiques = historiques;
        this.validerCommandeLayout = validerCommandeLayout;

    }

    @NonNull
    @Override
    public HistoriqueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.historique_row, parent, false);

        HistoriqueViewHolder viewHolder = new HistoriqueViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoriqueViewHolder holder, int position) {

        // A visual id of 0 means no image, so the bundled drawable is shown; otherwise Glide loads
        // the picture from the API file endpoint for that id.
        if(historiques.get(position).getVisuelId() == 0){
            holder.getPhotoRepas().setImageResource(R.drawable.skanresto);
        }else{

            Glide.with(context).load(Constant.APIURL + "/fichier/"+historiques.get(position).getVisuelId()).into(holder.getPhotoRepas());
        }
        holder.getDateCommande().setText(historiques.get(position).getJourCommande());
        holder.getHeureCommande().setText(historiques.get(position).getHeureCommande());
        // The row shows the line total rather than the unit price: prix 750 and quantite 2 display
        // "Prix: 1500 FCFA".
        int total = historiques.get(position).getPrix()*historiques.get(position).getQuantite();
        holder.getPrix().setText("Prix: "+total+" FCFA");
        holder.getTitreRepas().setText(historiques.get(position).getDesignation());
        holder.getQuantiteTv().setText( historiques.get(position).getQuantite()+"");


        // Trimming hides a whitespace-only destination as well as an empty one; the value must not
        // be null.
        if(historiques.get(position).getDateDestination().trim().length() == 0){

            holder.getDateDestination().setVisibility(View.GONE);


        }else{

            holder.getDateDestination().setVisibility(View.VISIBLE);
            holder.getDateDestination().setText( historiques.get(position).getDateDestination());
        }

        // Any status other than exactly "VALIDE", including "ATTENTE", shows the status marker.
        if(historiques.get(position).getStatut().equals("VALIDE")){

            holder.getStatutCommande().setVisibility(View.GONE);
        }else{
            holder.getStatutCommande().setVisibility(View.VISIBLE);
        }

        // a recycled row shows this order's own selection
        holder.itemView.setBackgroundResource(selections.contains(historiques.get(position)) ? R.drawable.repas_selected_bg : R.drawable.repas_unselected_bg);


        // The listener uses the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only pending orders can be toggled; clicks on other rows change nothing but
                // still run the visibility check below.
                if (historiques.get(position).getStatut().equals("ATTENTE")) {

                    if (selections.contains(historiques.get(position))) {

                        //on retire le repas de la liste de sélection

                        selections.remove(historiques.get(position));

                        holder.itemView.setBackgroundResource(R.drawable.repas_unselected_bg);

                        Log.e("RESTE_HIS", selections.toString());


                    } else {

                        //on ajoute le repas dans la liste de sélection

                        selections.add(historiques.get(position));

                        holder.itemView.setBackgroundResource(R.drawable.repas_selected_bg);

                        Log.e("AJOUT_HIS", selections.toString());



                    }

                }

                // Recomputed after every click, so the validation layout shows exactly while the
                // selection is non-empty.
                if(selections.size() != 0){

                    validerCommandeLayout.setVisibility(View.VISIBLE);

                }else{
                    validerCommandeLayout.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    public int getItemCount() {

        return historiques.size();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller affect which rows draw as
     * selected.
     */
    public List<Historique> getSelections() {
        return selections;
    }

    /**
     * Rows already on screen keep their backgrounds until they are rebound, so the caller must
     * notify the adapter for visible rows to follow the new list.
     */
    public void setSelections(List<Historique> selections) {
        this.selections = selections;
    }
}
