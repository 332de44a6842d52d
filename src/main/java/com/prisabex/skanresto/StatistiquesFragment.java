/*
 * Shows the user's consumption statistics for the current calendar year: a set of summary amounts
 * plus a list of monthly totals. onCreate creates a Volley queue, and onDestroy cancels its
 * requests and stops it. onCreateView binds the views, shows the progress bar and sends two
 * authenticated GET requests. One request writes the summary TextViews; the other fills the
 * consommations list that the adapter also holds, then notifies it. Both treat a "statut" other
 * than "0" as failure and show the "donnee" text, and both read "donnee" from the body of an HTTP
 * 400 error.
 */
package com.prisabex.skanresto;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.skanresto.adapter.ConsommationAdapter;
import com.prisabex.skanresto.model.Consomation;
import com.prisabex.skanresto.model.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatistiquesFragment extends Fragment {


    private List<Consomation> consommations;
    private RecyclerView consommationrecyclerview;
    private ConsommationAdapter adapter;
    View view;
    private RequestQueue queue;
    private ProgressBar progressBar;
    /**
     * Fixed when the fragment is constructed and used in both request URLs and on every monthly
     * entry, so a fragment kept across New Year still asks for the year it was created in.
     */
    private final int annee = Calendar.getInstance().get(Calendar.YEAR);
    private TextView consoMois, consoJour, consoAnnuelle, consomoismobilemonye, charge, consoMoisPortefeuille,
    subventionDuMois, consoAnneeOM, consoAnneePortefeuille, subventionAnnee, chargeAnnuel;

    public StatistiquesFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queue = Volley.newRequestQueue(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The always-true filter cancels every pending request, so Volley delivers no response to
        // callbacks that would touch views after destroy.
        queue.cancelAll(request -> true);
        queue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_statistiques, container, false);

        consommationrecyclerview = view.findViewById(R.id.consommationrecyyclerview);
        progressBar = view.findViewById(R.id.progress);
        consoMois = view.findViewById(R.id.consoMoisTv);
        consoJour = view.findViewById(R.id.consoJourTv);
        consoAnnuelle = view.findViewById(R.id.consoannelleTv);
        consomoismobilemonye = view.findViewById(R.id.consoMoisOM);
        charge = view.findViewById(R.id.charge);

        consoMoisPortefeuille = view.findViewById(R.id.consoMoisPortefeuille);
        subventionDuMois = view.findViewById(R.id.subventionDuMois);

        consoAnneeOM = view.findViewById(R.id.consoAnneeOM);
        consoAnneePortefeuille = view.findViewById(R.id.consoAnneePortefeuille);
        subventionAnnee = view.findViewById(R.id.subventionAnnee);
        chargeAnnuel = view.findViewById(R.id.chargeAnnuel);

        // Only the monthly request's callbacks hide the bar again, on success and on error; the
        // summary request never touches it.
        progressBar.setVisibility(View.VISIBLE);

        // Both requests run at once, and their callbacks may arrive in either order.
        rechercherinformationDuMoisEtDuJour();

        rechercherconsoParMois();

        // This must follow rechercherconsoParMois, which assigns the new list. The adapter then
        // holds the same reference the callback fills, and the callback's notifyDataSetChanged
        // finds the adapter already set because responses arrive later on the main thread.
        adapter = new ConsommationAdapter(getActivity(), consommations);
        consommationrecyclerview.setAdapter(adapter);
        consommationrecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));


        return view;
    }

    private void rechercherconsoParMois() {
        // Each call starts a fresh list, so a recreated view does not keep entries from the
        // previous one.
        consommations = new ArrayList<>();

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherconsomationsparmois/" + annee, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                progressBar.setVisibility(View.GONE);

                Log.e("*****INFO...........", response.toString());

                try {

                    // Comparing the string form accepts both a numeric 0 and the string "0" as
                    // success; any other value is shown as the server message.
                    if(!response.get("statut").toString().equals("0")){

                        Toast.makeText(getContext(), response.get("donnee")+"", Toast.LENGTH_LONG).show();

                    }else{

                        // On success "donnee" must be an array. Each element needs "mois",
                        // "moisString" and "consommation"; a missing key throws JSONException,
                        // which the catch below turns into a generic toast.
                        JSONArray listeConsommations = (JSONArray) response.get("donnee");
                        Log.e("consommations...", listeConsommations.toString());

                        for(int i=0; i<listeConsommations.length(); i++){

                            JSONObject infoMois = listeConsommations.getJSONObject(i);
                            Consomation consomation = new Consomation();

                            consomation.setAnnee(annee);
                            consomation.setMois(infoMois.getInt("mois"));
                            consomation.setMoisString(infoMois.getString("moisString"));
                            consomation.setMontant(infoMois.getInt("consommation"));

                            consommations.add(consomation);

                        }

                        // The list was changed in place, so the adapter must be told to rebind its
                        // rows.
                        adapter.notifyDataSetChanged();


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressBar.setVisibility(View.GONE);

                // Only a 400 response is read for a server message; any other status, or no
                // response at all (timeout, no network), gets the connection toast.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {

                    NetworkResponse networkResponse = error.networkResponse;

                    if (networkResponse != null && networkResponse.data != null) {

                        // The bytes are decoded with the platform default charset.
                        String jsonError = new String(networkResponse.data);

                        Log.e("jsonError", jsonError);
                        JSONObject mainObject = null;
                        try {
                            mainObject = new JSONObject(jsonError);

                            // If the body is not JSON or lacks "donnee", the JSONException is only
                            // printed and no toast is shown.
                            Toast.makeText(getContext(), mainObject.getString("donnee"), Toast.LENGTH_LONG).show();


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    } else {

                        Toast.makeText(getContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(getContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }

            }
        }){
            // Volley calls this when it builds the request, so the bearer token is the session id
            // stored at that moment.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<>();

                params.put("Content-type", "application/json");

                params.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getContext()));

                return params;
            }
        };

        queue.add(jsonRequest);
    }

    /**
     * Fills the summary TextViews from one object in "donnee". Eleven integer keys are each shown
     * with " FCFA", so "consoAujourdhui": 1500 displays "1500 FCFA". A missing key throws at that
     * line, so the fields set before it keep their new text and the rest keep their old text.
     */
    private void rechercherinformationDuMoisEtDuJour() {

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherinfoconsjouretmoiscourrent/" + annee, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    if(!response.get("statut").toString().equals("0")){

                        Toast.makeText(getContext(), response.get("donnee")+"", Toast.LENGTH_LONG).show();

                    }else{

                        JSONObject infoMois = (JSONObject) response.get("donnee");
                        Log.e("infomois...", infoMois.toString());

                        consoJour.setText(infoMois.getInt("consoAujourdhui")+" FCFA");
                        consoMois.setText(infoMois.getInt("consoMoisCourent")+" FCFA");
                        consoAnnuelle.setText(infoMois.getInt("consoAnnuelle")+" FCFA");
                        consomoismobilemonye.setText(infoMois.getInt("consoMobileMoneyMoisCourent")+" FCFA");
                        consoMoisPortefeuille.setText(infoMois.getInt("consoPortefeuille")+" FCFA");
                        subventionDuMois.setText(infoMois.getInt("subventionMoisCourent")+" FCFA");
                        charge.setText(infoMois.getInt("montantPrevelerSurSalaireParMois")+" FCFA");
                        subventionAnnee.setText(infoMois.getInt("subventionAnnuel")+" FCFA");
                        consoAnneePortefeuille.setText(infoMois.getInt("consoPortefeuilleAnnuelle")+" FCFA");
                        consoAnneeOM.setText(infoMois.getInt("consoMobileMoneyAnnuel")+" FCFA");
                        chargeAnnuel.setText(infoMois.getInt("montantPrevelerSurSalaireAnnuel")+" FCFA");

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {



                // Same error handling as the monthly request, except that there is no progress bar
                // to hide.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400 ) {

                    NetworkResponse networkResponse = error.networkResponse;

                    if (networkResponse != null && networkResponse.data != null) {

                        String jsonError = new String(networkResponse.data);

                        Log.e("jsonError", jsonError);
                        JSONObject mainObject = null;
                        try {
                            mainObject = new JSONObject(jsonError);

                            Toast.makeText(getContext(), mainObject.getString("donnee"), Toast.LENGTH_LONG).show();


                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    } else {

                        Toast.makeText(getContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(getContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<>();

                params.put("Content-type", "application/json");

                params.put("Authorization", "Bearer "+ Constant.getMobileSessionId(getContext()));

                return params;
            }
        };

        queue.add(jsonRequest);
    }
}
