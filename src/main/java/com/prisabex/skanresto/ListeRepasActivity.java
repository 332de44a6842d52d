/*
 * Shows the meals a restaurant or a vendor offers for one meal time on one day, lets the user pick
 * some, and passes the picks to the payment screen. The seller and the meal time arrive in the
 * launching intent. The day starts from Constant and can be changed through a date picker. Each
 * load sends three separate Volley GET calls on one shared queue: the remaining allowance, the
 * ordering hours and the menu. Their responses write into shared fields (subsidy values, hour
 * strings, the meal list the adapter shows). Every call sends the session bearer token and treats
 * a "statut" of "0" as success, any other value as a message in "donnee" to show.
 */
package com.prisabex.skanresto;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.skanresto.adapter.RepasAdapter;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Emplacement;
import com.prisabex.skanresto.model.Loader;
import com.prisabex.skanresto.model.Repas;
import com.prisabex.skanresto.model.Type;
import com.prisabex.skanresto.model.Vendeuse_Restaurant;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListeRepasActivity extends AppCompatActivity {

    RecyclerView repasRecyclerView;
    private RepasAdapter adapter;
    /**
     * Each menu search replaces this with a fresh list, so the adapter must be built on whatever
     * list is current then, because menu responses add meals into listeRepas and then notify the
     * adapter field.
     */
    private List<Repas> listeRepas = null;
    ProgressBar progressBar;
    private LinearLayout sectionCommande;
    private Button commander;

    /**
     * Defaults that stay until an interval response replaces them with the server's formatted
     * start and end hours.
     */
    private String heureDebut = "00h00";
    private String heureFin = "23h59";
     /**
      * Stays null until a successful allowance response, or the body of its 400 error, supplies an
      * amount, and is passed to the payment screen as it stands.
      */
     private Integer montantRestant = null;

    private Integer prixGlobal = 0;
    private TextView textPassCommande, titreListePlat;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * typeSubvention and subvention are filled only by a successful allowance response, so until
     * then the payment screen receives the empty string and null.
     */
    private String typeSubvention = "";
    private Integer subvention = null;
     /**
      * Initialised from prixGlobal, which is declared above and so already holds 0 when this
      * initializer runs.
      */
     private Integer subventionTotal = prixGlobal;

    /**
     * Day sent as the date query parameter of every request; the date picker rewrites it as
     * two-digit day, two-digit month and four-digit year joined by hyphens.
     */
    String date;
    TextView tvdate;
    /**
     * Holds the chosen day; it seeds the picker's initial selection and the heading text shown in
     * tvdate.
     */
    final Calendar myCalendar = Calendar.getInstance();

    private List<Repas> repasSelected = new ArrayList<>();

    JSONArray commandes = new JSONArray();
    private LinearLayout heureLayout;

    private TextView intervalheure;
    /**
     * One queue for the whole activity, so a date change or onDestroy can cancel every pending
     * call with a single cancelAll.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liste_repas);
        // Must exist before any search method runs, since each of them adds its request to this
        // queue.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        getSupportActionBar().setElevation(0);

        Bundle bundle = getIntent().getExtras();
        // The extras must carry a serialized seller under vendeuseRestaurant; if it is absent the
        // cast yields null and the title call below throws.
        Vendeuse_Restaurant vendeuseRestaurant = (Vendeuse_Restaurant) bundle.getSerializable("vendeuseRestaurant");
        getSupportActionBar().setTitle(vendeuseRestaurant.getDesignation());

        repasRecyclerView = findViewById(R.id.repasRecyclerView);
        progressBar = findViewById(R.id.progress);

        tvdate = findViewById(R.id.tvdatePicker);

        sectionCommande = findViewById(R.id.sectionCommande);
        commander = findViewById(R.id.commander);

        textPassCommande = findViewById(R.id.textPassCommande);
        titreListePlat = findViewById(R.id.titreListePlat);


        // Starting query day comes from Constant; only the date picker overwrites it afterwards.
        date = Constant.currentDateInString();

        // Date
        SimpleDateFormat myFormat = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.FRANCE);
        tvdate.setText(myFormat.format(myCalendar.getTime()));

        // Meal time code, forwarded unchanged into every endpoint path and to the payment screen.
        String instant = bundle.getString("instant");

        // Runs when the user confirms a day: it updates the calendar, the heading and the query
        // date, then reloads allowance, hours and menu for that day with the same seller and meal
        // time.
        DatePickerDialog.OnDateSetListener datepicker  = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker x,int y,int m,int d) {
                myCalendar.set(Calendar.YEAR, y);
                myCalendar.set(Calendar.MONTH, m);
                myCalendar.set(Calendar.DAY_OF_MONTH, d);

                SimpleDateFormat myFormat = new SimpleDateFormat("EEEE, dd MMM yyyy", Locale.FRANCE);
                tvdate.setText(myFormat.format(myCalendar.getTime()));

                // Query form of the chosen day; the French locale does not matter here because the
                // pattern holds digits only.
                SimpleDateFormat myFormatDate = new SimpleDateFormat("dd-MM-yyyy",Locale.FRANCE);
                 date = myFormatDate.format(myCalendar.getTime());
                Log.e("DATE", ""+date);

                // the answers still awaited for the date before are dropped
                requestQueue.cancelAll(request -> true);
                rechercherForfaitRestant(instant);

                // Enum names are compared, so only RESTAURANT uses the per-restaurant endpoints
                // and every other type goes to the per-vendor ones.
                if(vendeuseRestaurant.getType().name().equals(Type.RESTAURANT.name())){
                    listeRepas = new ArrayList<>();
                    adapter = new RepasAdapter(ListeRepasActivity.this, listeRepas, Emplacement.CHOIX_REPAS);
                    repasRecyclerView.setAdapter(adapter);
                    repasRecyclerView.setLayoutManager(new LinearLayoutManager(ListeRepasActivity.this));

                    rechercherIntervalCommande(vendeuseRestaurant.getId(), instant);
                    rechercherMenu(vendeuseRestaurant.getId(), instant);

                    // Built after rechercherMenu because that call replaces listeRepas
                    // synchronously; this adapter wraps the new list that the pending menu
                    // response fills and notifies.
                    adapter = new RepasAdapter(ListeRepasActivity.this, listeRepas, Emplacement.CHOIX_REPAS);
                    repasRecyclerView.setAdapter(adapter);
                    repasRecyclerView.setLayoutManager(new LinearLayoutManager(ListeRepasActivity.this));
                }else{
                    listeRepas = new ArrayList<>();
                    adapter = new RepasAdapter(ListeRepasActivity.this, listeRepas, Emplacement.CHOIX_REPAS);
                    repasRecyclerView.setAdapter(adapter);
                    repasRecyclerView.setLayoutManager(new LinearLayoutManager(ListeRepasActivity.this));

                    rechercherIntervalCommandeParVendeuse(vendeuseRestaurant.getId(), instant);
                    rechercherMenuParVendeuse(vendeuseRestaurant.getId(), instant);

                    // Same ordering as the restaurant branch: rechercherMenuParVendeuse has just
                    // swapped listeRepas, so the adapter is built on the list its response will
                    // fill.
                    adapter = new RepasAdapter(ListeRepasActivity.this, listeRepas, Emplacement.CHOIX_REPAS);
                    repasRecyclerView.setAdapter(adapter);
                    repasRecyclerView.setLayoutManager(new LinearLayoutManager(ListeRepasActivity.this));
                }

            }
        };

        tvdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(ListeRepasActivity.this, datepicker, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // The minimum is the current moment, so the picker offers only today and later
                // days.
                dialog.getDatePicker().setMinDate(new Date().getTime());
                dialog.show();
            }
        });

        // Initial load for the starting day; the three calls run concurrently and their responses
        // can arrive in any order.
        rechercherForfaitRestant(instant);

        if(vendeuseRestaurant.getType().name().equals(Type.RESTAURANT.name())){
            rechercherIntervalCommande(vendeuseRestaurant.getId(), instant);
            rechercherMenu(vendeuseRestaurant.getId(), instant);
        }else{
            rechercherIntervalCommandeParVendeuse(vendeuseRestaurant.getId(), instant);
            rechercherMenuParVendeuse(vendeuseRestaurant.getId(), instant);
        }

        // Created after the menu call because that call replaces listeRepas; Volley delivers
        // responses on the main thread, so the menu response arrives only after onCreate returns
        // and this adapter is in place.
        adapter = new RepasAdapter(this, listeRepas, Emplacement.CHOIX_REPAS);
        repasRecyclerView.setAdapter(adapter);
        repasRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        commander.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Selections come from the adapter's map values, not from listeRepas, so only the
                // meals the adapter holds as chosen are sent, in the map's iteration order.
                List repasChoisis = adapter.getRepasMap().values().stream().collect(Collectors.toList());

                // Nothing selected: stay on this screen and prompt the user instead of opening
                // payment.
                if(repasChoisis.isEmpty()){
                    Toast.makeText(ListeRepasActivity.this,"Veuillez au moins selectionner un repas", Toast.LENGTH_SHORT ).show();
                }else{
                    // subvention and montantRestant can still be null, and typeSubvention empty,
                    // if the allowance call has not answered or has failed; date is the query day
                    // currently chosen.
                    Intent intent = new Intent(ListeRepasActivity.this, PaiementActivity.class);
                    intent.putExtra("listeRepas", (Serializable) repasChoisis);
                    intent.putExtra("vendeuse_restaurant", vendeuseRestaurant);
                    intent.putExtra("typeSubvention", typeSubvention);
                    intent.putExtra("subvention", subvention);
                    intent.putExtra("montantRestant", montantRestant);
                    intent.putExtra("instant", instant);
                    intent.putExtra("date", date);

                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling every pending request keeps late callbacks from touching views of a destroyed
        // activity; stop then halts the queue's dispatchers.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    /**
     * Fetches the remaining allowance for the meal time on the chosen day and stores subsidy
     * amount, subsidy type and remaining amount for the payment screen.
     */
    private void rechercherForfaitRestant(String instant) {
        JsonObjectRequest forfaitRestantObjectRequest = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherforfaitrestantpardate/"+instant+"?date="+date, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("*****R_FORFAIT......", response.toString());

                        try {
                            // A statut other than 0 means donnee holds a message to show, and the
                            // stored values keep whatever they held before.
                            if (!response.get("statut").toString().equals("0")){
                                Toast.makeText(getApplicationContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                            } else {
                                // On success donnee is an object; a missing key throws
                                // JSONException, which is only logged, so fields set before it
                                // keep their new values and later ones are left unchanged, e.g.
                                // subvention may update while montantRestant does not.
                                JSONObject json = (JSONObject) response.get("donnee");

                                subvention = json.getInt("subvention");
                                typeSubvention = json.getString("typeSubvention");
                                montantRestant = json.getInt("montant");

                                Log.e("fofait_rest...", json.toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The spinner is hidden on any failure of this call, not only when the menu call
                // ends.
                progressBar.setVisibility(View.GONE);

                // A 400 carries a JSON body whose montant still updates the remaining amount and
                // whose donnee is shown; any other status, or a failure with no response at all,
                // gets the connection message.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        String jsonError = new String(response.data);
                        Log.e("jsonError", jsonError);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(jsonError);
                            montantRestant = obj.getInt("montant");
                            Toast.makeText(getApplicationContext(), obj.getString("donnee"), Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }

                } else {

                    Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();

                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                headers.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getApplicationContext()) );
                return headers;

            }
        };
        requestQueue.add(forfaitRestantObjectRequest);
    }


    /**
     * Loads one restaurant's menu for the meal time and chosen day, turns each entry into a Repas
     * and appends it to listeRepas.
     */
    private void rechercherMenu(Long restaurantId, String instant) {
        // Replaced before the request is queued; callers build the adapter after this call so that
        // the adapter shows the list filled below.
        listeRepas = new ArrayList<>();
        JsonObjectRequest reqLink = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/recherchermenuparrestaurantpardate/"+restaurantId+"/"+instant+"?date="+date, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The spinner is hidden and the order section shown on every reply, even
                        // one whose statut reports an error.
                        progressBar.setVisibility(View.GONE);
                        sectionCommande.setVisibility(View.VISIBLE);
                        Log.e("*****INFO...........", response.toString());

                        try {
                            if (!response.get("statut").toString().equals("0")){
                                Toast.makeText(getApplicationContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                            } else {
                                JSONArray arrRepas = (JSONArray) response.get("donnee");
                                Log.e("DONNEE...", arrRepas.toString());

                                // The order button and title are shown only when at least one meal
                                // came back; an empty menu hides the button but leaves the title
                                // as it was.
                                if(!(arrRepas.length() == 0)){
                                    commander.setVisibility(View.VISIBLE);
                                    titreListePlat.setVisibility(View.VISIBLE);

                                }else{
                                    commander.setVisibility(View.GONE);
                                }



                                // A JSONException on one entry (missing designation, id or prix)
                                // ends the loop; meals already added stay in the list but the
                                // adapter is not notified.
                                for (int i = 0; i < arrRepas.length(); ++i) {
                                    final JSONObject rec = arrRepas.getJSONObject(i);
                                    Log.e("REPAS_RESTAURANT", rec.toString());

                                    Repas repas = new Repas();
                                    repas.setDesignation(rec.getString("designation"));
                                    repas.setId(rec.getInt("id"));
                                    repas.setPrix(rec.getInt("prix"));
                                    // Both prices start from the server price, and each meal
                                    // starts at quantity 1.
                                    repas.setPrixInitial(rec.getInt("prix"));
                                    repas.setQuantite(1);
                                    // A missing or malformed image object falls back to image id 0
                                    // instead of abandoning the whole list.
                                    try{
                                        repas.setImage(rec.getJSONObject("image").getInt("id"));
                                    }catch (Exception e){
                                        repas.setImage(0);
                                    }

                                    // This local shadows the instant parameter and only labels the
                                    // meal; known codes map to display labels, e.g. PETIT_DEJEUNER
                                    // becomes PETIT DEJEÛNER, and any other code to an empty
                                    // string.
                                    String instant = rec.getString("instant");
                                    if(instant.equals("DEJEUNER")){
                                        repas.setInstant("DEJEÛNER");
                                    }else if(instant.equals("DINER")){
                                        repas.setInstant("DINER");
                                    }else if(instant.equals("PETIT_DEJEUNER")){
                                        repas.setInstant("PETIT DEJEÛNER");
                                    }else{
                                        repas.setInstant("");
                                    }
                                    listeRepas.add(repas);

                                }

                                // Notifies the adapter field, which must wrap this same listeRepas
                                // for the new rows to appear.
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(View.GONE);

                // Same error handling as the allowance call, except that no amount is read from
                // the error body.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        String jsonError = new String(response.data);
                        Log.e("jsonError", jsonError);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(jsonError);

                            Toast.makeText(getApplicationContext(), obj.getString("donnee"), Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                headers.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getApplicationContext()) );
                return headers;

            }
        };
        requestQueue.add(reqLink);
    }

    /**
     * Vendor version of rechercherMenu: same list replacement, visibility rules and parsing,
     * against the per-vendor menu endpoint.
     */
    private void rechercherMenuParVendeuse(Long vendeuseId, String instant) {
        listeRepas = new ArrayList<>();
        JsonObjectRequest reqLink = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/recherchermenuparvendeuseparinstantpardate/"+vendeuseId+"/"+instant+"?date="+date, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        progressBar.setVisibility(View.GONE);
                        sectionCommande.setVisibility(View.VISIBLE);
                        Log.e("*****INFO...........", response.toString());

                        try {
                            if (!response.get("statut").toString().equals("0")){
                                Toast.makeText(getApplicationContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                            } else {
                                JSONArray arrRepas = (JSONArray) response.get("donnee");
                                Log.e("DONNEE...", arrRepas.toString());

                                if(!(arrRepas.length() == 0)){
                                    commander.setVisibility(View.VISIBLE);
                                    titreListePlat.setVisibility(View.VISIBLE);
                                }else{
                                    commander.setVisibility(View.GONE);
                                }

                                for (int i = 0; i < arrRepas.length(); ++i) {
                                    final JSONObject rec = arrRepas.getJSONObject(i);
                                    Log.e("MAG", rec.toString());

                                    Repas repas = new Repas();
                                    repas.setDesignation(rec.getString("designation"));
                                    repas.setId(rec.getInt("id"));
                                    repas.setPrix(rec.getInt("prix"));
                                    repas.setPrixInitial(rec.getInt("prix"));
                                    repas.setQuantite(1);


                                    String instant = rec.getString("instant");
                                    if(instant.equals("DEJEUNER")){
                                        repas.setInstant("DEJEÛNER");
                                    }else if(instant.equals("DINER")){
                                        repas.setInstant("DINER");
                                    }else if(instant.equals("PETIT_DEJEUNER")){
                                        repas.setInstant("PETIT DEJEÛNER");
                                    }else{
                                        repas.setInstant("");
                                    }
                                    // Here the image is read after the label; the order has no
                                    // effect because each step sets only its own field.
                                    try{
                                        repas.setImage(rec.getJSONObject("image").getInt("id"));
                                    }catch (Exception e){
                                        repas.setImage(0);
                                    }

                                    listeRepas.add(repas);

                                }

                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(View.GONE);
                // A 400 shows the server's donnee message; other failures show the connection
                // message, as in the restaurant menu call.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        String jsonError = new String(response.data);
                        Log.e("jsonError", jsonError);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(jsonError);

                            Toast.makeText(getApplicationContext(), obj.getString("donnee"), Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                headers.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getApplicationContext()) );
                return headers;

            }
        };
        requestQueue.add(reqLink);
    }

    /**
     * Posts an order body holding the given meal array and the seller, then opens the success
     * screen and closes this one when statut is 0; the loader is dismissed on every reply and
     * every error.
     */
    private void enregistrerCommande(Loader loader, JSONArray listeRepas, Vendeuse_Restaurant vendeuse_restaurant) {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("commandes", listeRepas);

            // Only a RESTAURANT seller puts its id under restaurantId; other types pass null for
            // that key.
            if(vendeuse_restaurant.getType().name().equals(Type.RESTAURANT.name())){
                jsonParam.put("restaurantId",vendeuse_restaurant.getId());
            }else{
                jsonParam.put("restaurantId",null);
            }

            // The payment fields are sent as empty strings.
            jsonParam.put("token","");
            jsonParam.put("modePaiement","");
            jsonParam.put("numeroPaiement","");

        } catch (JSONException e) {
            // If building the body throws, the request is still sent with whichever keys were
            // already added.
            e.printStackTrace();
        }

        JsonObjectRequest reqLink = new JsonObjectRequest(Request.Method.POST, Constant.APIURL + "/mobile/enregistrerCommande", jsonParam,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        loader.dismiss();
                        Log.e("RESPONSE...........", response.toString());

                        try {
                            if (!response.get("statut").toString().equals("0")){
                                Toast.makeText(getApplicationContext(), response.get("donnee").toString(), Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(ListeRepasActivity.this, CommandeSuccessActivity.class);
                                startActivity(intent);
                                // finish removes this screen from the back stack, so leaving the
                                // success screen does not return to the menu.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loader.dismiss();
                // Logs the HTTP status of any error that carries a response before the message is
                // chosen.
                if (error.networkResponse != null) {
                    Log.e("NET_RESPONSE_STATUS", String.valueOf(error.networkResponse.statusCode));
                }

                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        String jsonError = new String(response.data);
                        Log.e("jsonError", jsonError);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(jsonError);

                            Toast.makeText(getApplicationContext(), obj.getString("donnee"), Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-type", "application/json");
                headers.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getApplicationContext()) );

                return headers;
            }
        };
        requestQueue.add(reqLink);
    }

    /**
     * Fetches the ordering window for the restaurant, meal time and day and shows it in the
     * ordering hint.
     */
    private void rechercherIntervalCommande(Long restaurantId, String instant) {
        JsonObjectRequest reqLink = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherintervalcommandeparrestaurantpardate/"+restaurantId+"/"+instant+"?date="+date, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("*****INFO...........", response.toString());

                        try {
                            if (!response.get("statut").toString().equals("0")){
                                Toast.makeText(getApplicationContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                            } else {

                                JSONObject intervalCommande = (JSONObject) response.get("donnee");
                                Log.e("HORAIRE...", intervalCommande.toString());

                                // A reply missing either key throws before the hint is updated,
                                // and heureDebut may already have changed by then.
                                heureDebut = intervalCommande.getString("heureDebutFormater");
                                heureFin = intervalCommande.getString("heureFinFormater");

                                // Html.fromHtml renders the b tags, so both hours appear in bold
                                // inside the sentence.
                                textPassCommande.setText(Html.fromHtml("Vous ne pouvez passer commande qu'entre <b>"+heureDebut+"</b> et <b>"+heureFin+"</b>"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the menu and allowance calls, this error path leaves the spinner alone.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        String jsonError = new String(response.data);
                        Log.e("jsonError", jsonError);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(jsonError);

                            Toast.makeText(getApplicationContext(), obj.getString("donnee"), Toast.LENGTH_LONG).show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                headers.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getApplicationContext()) );
                return headers;

            }
        };
        requestQueue.add(reqLink);
    }

    /**
     * Vendor version of rechercherIntervalCommande, with identical parsing and error handling
     * against the per-vendor interval endpoint.
     */
    private void rechercherIntervalCommandeParVendeuse(Long vendeuseId, String instant) {
        JsonObjectRequest reqLink = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherintervalcommandeparvendeusepardate/"+vendeuseId+"/"+instant+"?date="+date, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.e("*****INFO...........", response.toString());

                        try {
                            if (!response.get("statut").toString().equals("0")){
                                Toast.makeText(getApplicationContext(), "" + response.get("donnee"), Toast.LENGTH_LONG).show();
                            } else {


                                JSONObject intervalCommande = (JSONObject) response.get("donnee");
                                Log.e("HORAIRE...", intervalCommande.toString());

                                heureDebut = intervalCommande.getString("heureDebutFormater");
                                heureFin = intervalCommande.getString("heureFinFormater");

                                textPassCommande.setText(Html.fromHtml("Vous ne pouvez passer commande qu'entre <b>"+heureDebut+"</b> et <b>"+heureFin+"</b>"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        String jsonError = new String(response.data);
                        Log.e("jsonError", jsonError);
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(jsonError);
                            Toast.makeText(getApplicationContext(), obj.getString("donnee"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-type", "application/json");
                headers.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getApplicationContext()) );
                return headers;

            }
        };
        requestQueue.add(reqLink);
    }
}
