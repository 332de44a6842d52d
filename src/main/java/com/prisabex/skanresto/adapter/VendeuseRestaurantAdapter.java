/*
 * Shows each seller or restaurant in the list as a row with its designation and picture. A tap
 * opens one shared popup where the user picks PETIT_DEJEUNER, DEJEUNER or DINER before
 * ListeRepasActivity is launched. The list, the host activity, the popup and the chosen instant
 * string are fields shared by every row. Each tap rewires the popup's confirm button and radio
 * group to the tapped row and then shows the popup. The confirm handler starts the next activity
 * only once the radio listener has stored a non-empty instant.
 */
package com.prisabex.skanresto.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisabex.skanresto.ListeRepasActivity;
import com.prisabex.skanresto.R;
import com.prisabex.skanresto.model.ChoixInstantPopup;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Type;
import com.prisabex.skanresto.model.Vendeuse_Restaurant;
import com.prisabex.skanresto.viewHolder.Vendeuse_RestaurantViewHolder;

import java.util.List;

public class VendeuseRestaurantAdapter extends RecyclerView.Adapter<Vendeuse_RestaurantViewHolder>{

    private List<Vendeuse_Restaurant> vendeuse_restaurants;
    private Activity context;
    /**
     * Built once in the constructor and reused for every row, so each tap replaces the listeners
     * that an earlier tap set on it.
     */
    ChoixInstantPopup instantPopup;

    /**
     * Stays empty until the radio group reports a change, and is never reset between taps. A value
     * chosen for one row therefore stays in place when the popup reopens for another row, and it
     * can be confirmed there without a new choice.
     */
    private String instant ="";


    public VendeuseRestaurantAdapter(Activity context, List<Vendeuse_Restaurant> vendeuse_restaurants) {
        this.context = context;
        this.vendeuse_restaurants = vendeuse_restaurants;
        instantPopup = new ChoixInstantPopup(context);
    }

    @Override
    public Vendeuse_RestaurantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.restaurant_vendeuse_row,parent,false);
        return new Vendeuse_RestaurantViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(Vendeuse_RestaurantViewHolder holder, int position) {
        holder.getDesignation().setText(vendeuse_restaurants.get(position).getDesignation());
        // A nonzero image id is fetched from Constant.APIURL + "/fichier/" + id, so id 42 loads
        // APIURL/fichier/42. Zero means no image and falls back to a bundled drawable.
        if(vendeuse_restaurants.get(position).getImage() !=0 ) {

                Glide.with(context)
                        .load(Constant.APIURL + "/fichier/"+ vendeuse_restaurants.get(position).getImage())
                        .into(holder.getImage());


        }else{
            // Compares enum names, so every type other than RESTAURANT gets the seller drawable.
            if( vendeuse_restaurants.get(position).getType().name().equals(Type.RESTAURANT.name())){

                holder.getImage().setImageResource(R.drawable.image_restaurant);
            }else{
                holder.getImage().setImageResource(R.drawable.image_vendeuse);
            }

        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registered anew on each tap and bound to the position captured at bind time, so
                // confirming opens the row that was tapped last.
                instantPopup.getValider().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty string means no radio change has been seen yet; a toast asks
                        // for a choice and nothing is launched.
                        if(instant.length() == 0) {
                            Toast toast = Toast.makeText(context, "Veuillez faire un choix svp", Toast.LENGTH_SHORT);
                            toast.show();
                        }else{
                            Intent intent = new Intent(context, ListeRepasActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The row object goes in as an extra, which requires
                            // Vendeuse_Restaurant to be Serializable or Parcelable. The keys
                            // vendeuseRestaurant and instant must match what the receiving
                            // activity reads.
                            intent.putExtra("vendeuseRestaurant",vendeuse_restaurants.get(position));
                            intent.putExtra("instant", instant);
                            context.startActivity(intent);

                        }
                    }
                });
                instantPopup.getRadioGr().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        // Reads each button's checked state rather than checkedId. Whenever
                        // neither of the first two buttons is checked, the value falls through to
                        // DINER.
                        if (instantPopup.getPetitDej().isChecked()){

                            instant = "PETIT_DEJEUNER";

                        } else if (instantPopup.getDejeuner().isChecked()){

                            instant = "DEJEUNER";

                        }else{
                            instant = "DINER";
                        }
                    }
                });
                // Shown only after both listeners are in place, so the first choice made in the
                // popup is already recorded.
                instantPopup.afficherModal();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list held by reference, so changes to it appear only after the adapter is
        // notified.
        return vendeuse_restaurants.size();
    }
}
