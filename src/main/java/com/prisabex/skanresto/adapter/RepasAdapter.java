/*
 * Lists meals and, depending on the Emplacement passed in, either shows them as a fixed selected
 * summary (PAIEMENT) or lets the user toggle them into repasMap and change their quantity.
 * Quantity buttons rewrite the meal's prix as prixInitial × quantity directly in the caller's
 * list. Deselecting resets quantity to 1 and prix to prixInitial. Callers read the selection
 * through getRepasMap and the last clicked meal id through getRepasId.
 */
package com.prisabex.skanresto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisabex.skanresto.R;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Emplacement;
import com.prisabex.skanresto.model.Repas;
import com.prisabex.skanresto.viewHolder.RepasViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RepasAdapter extends RecyclerView.Adapter<RepasViewHolder> {

    private Activity context;
    private List<Repas> listeRepas;
    private Emplacement emplacement;
    View prevView;
    RepasViewHolder prevRepasViewHolder;
    /**
     * Stays null until a row is clicked, then holds the id of the last clicked meal, whether that
     * click selected it or deselected it.
     */
    private Integer repasId = null;


    /**
     * Keyed by meal id, with the same Repas object as in the list, so later quantity and price
     * changes are visible through the map.
     */
    Map<Integer, Repas> repasMap = new HashMap<>();

    public RepasAdapter(Activity context, List<Repas> listeRepas, Emplacement emplacement) {
        this.context = context;
        this.listeRepas = listeRepas;
        this.emplacement = emplacement;
    }


    @Override
    public RepasViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.repas_row, parent, false);

        RepasViewHolder viewHolder = new RepasViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RepasViewHolder holder, int position) {

        holder.getPrixRepas().setText(listeRepas.get(position).getPrix()+" FCFA");
        holder.getDesignation().setText(listeRepas.get(position).getDesignation());
        holder.getQuantiteTextView().setText(listeRepas.get(position).getQuantite()+"");

        // A null or empty instant hides the field instead of showing a blank line.
        if(listeRepas.get(position).getInstant() == null || listeRepas.get(position).getInstant().length() == 0){

            holder.getInstantRepas().setVisibility(View.GONE);

        }else{

            holder.getInstantRepas().setVisibility(View.VISIBLE);
            holder.getInstantRepas().setText(listeRepas.get(position).getInstant());
        }

        // An image id of 0 selects the bundled drawable; any other id is fetched by Glide from the
        // API file endpoint.
        if(listeRepas.get(position).getImage() == 0){

            holder.getImageRepas().setImageResource(R.drawable.skanresto);

        }else{
            Glide.with(context).load(Constant.APIURL + "/fichier/"+listeRepas.get(position).getImage()).into(holder.getImageRepas());

        }

        // In payment mode every row is drawn selected and its quantity is shown read-only, with
        // both buttons hidden, and no click listeners are set.
        if (emplacement.name().equals(Emplacement.PAIEMENT.name())){

            holder.itemView.setBackgroundResource(R.drawable.repas_selected_bg);

            holder.getQuantiteLayout().setVisibility(View.VISIBLE);
            holder.getIncrementationIv().setVisibility(View.GONE);
            holder.getDecrementationIv().setVisibility(View.GONE);
            holder.getQuantiteTextView().setVisibility(View.VISIBLE);

        }else{

            // a recycled row shows this meal's own selection and quantity
            boolean choisi = repasMap.containsKey(listeRepas.get(position).getId());
            holder.itemView.setBackgroundResource(choisi ? R.drawable.repas_selected_bg : R.drawable.repas_unselected_bg);
            holder.getQuantiteLayout().setVisibility(choisi ? View.VISIBLE : View.GONE);
            // The minus button appears only from quantity 2 upward, so the UI cannot take a
            // quantity below 1.
            holder.getDecrementationIv().setVisibility(listeRepas.get(position).getQuantite() >= 2 ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Stored before the toggle, so getRepasId reports this meal even when the
                    // click removes it.
                    repasId = listeRepas.get(position).getId();

                    try{

                        if(repasMap.containsKey(repasId)){

                            repasMap.remove(repasId);
                            //on cache le bloc de décrémentation et d'incrémentation de la quantité et on ramene la quantité à 1
                            // et le prix au prix intial

                            holder.itemView.setBackgroundResource(R.drawable.repas_unselected_bg);
                            // The reset is written back to the list: prixInitial 500 with quantity
                            // 3 and prix 1500 becomes quantity 1 and prix 500, shown as "500
                            // FCFA".
                            listeRepas.get(position).setQuantite(1);
                            listeRepas.get(position).setPrix(listeRepas.get(position).getPrixInitial());
                            holder.getPrixRepas().setText(listeRepas.get(position).getPrixInitial()+" FCFA");
                            holder.getQuantiteTextView().setText("1");
                            holder.getQuantiteLayout().setVisibility(View.GONE);
                            holder.getDecrementationIv().setVisibility(View.GONE);

                        }else{

                            holder.itemView.setBackgroundResource(R.drawable.repas_selected_bg);
                            repasMap.put(repasId, listeRepas.get(position));
                            holder.getQuantiteLayout().setVisibility(View.VISIBLE);
                            // Shows the stored quantity, which is 1 unless something else changed
                            // it after the last deselection.
                            holder.getQuantiteTextView().setText(listeRepas.get(position).getQuantite()+"");


                        }


                    }catch (Exception e){

                    }

                    prevView = view;
                    prevRepasViewHolder = holder;
                }
            });

            // Example: prixInitial 500 and quantity 1 become quantity 2 and prix 1000, and the
            // minus button appears.
            holder.getIncrementationIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int quantite = listeRepas.get(position).getQuantite();

                    quantite++;

                    int prix = listeRepas.get(position).getPrixInitial() * quantite;

                    listeRepas.get(position).setPrix(prix);
                    holder.getPrixRepas().setText(prix+" FCFA");

                    listeRepas.get(position).setQuantite(quantite);

                    holder.getQuantiteTextView().setText(listeRepas.get(position).getQuantite()+"");

                    if (quantite >= 2) {
                        holder.getDecrementationIv().setVisibility(View.VISIBLE);
                    }
                }
            });

            // Example: quantity 2 with prixInitial 500 becomes quantity 1 and prix 500, and the
            // minus button hides again.
            holder.getDecrementationIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int quantite = listeRepas.get(position).getQuantite();

                    quantite--;

                    int prix = listeRepas.get(position).getPrixInitial() * quantite;

                    listeRepas.get(position).setPrix(prix);
                    holder.getPrixRepas().setText(prix+" FCFA");

                    listeRepas.get(position).setQuantite(quantite);

                    holder.getQuantiteTextView().setText(listeRepas.get(position).getQuantite()+"");

                    if (quantite == 1) {
                        holder.getDecrementationIv().setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        return listeRepas.size();
    }

    public Integer getRepasId() {
        return repasId;
    }

    /**
     * Returns the adapter's own map, keyed by meal id.
     */
    public Map<Integer, Repas> getRepasMap() {
        return repasMap;
    }

    /**
     * The new map is used for later bindings and clicks; visible rows update only when they are
     * rebound.
     */
    public void setRepasMap(Map<Integer, Repas> repasMap) {
        this.repasMap = repasMap;
    }
}
