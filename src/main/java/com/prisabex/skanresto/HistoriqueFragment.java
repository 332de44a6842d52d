/*
 * Shows the user's meal-order history in a list and lets them mark selected orders as delivered.
 * onCreate builds a Volley queue, which onDestroy cancels and stops. onCreateView wires the views
 * and starts rechercherHistorique, which fills the shared historiques list that the adapter
 * displays. The deliver button sends the adapter's selections to the server. On success that
 * reload path runs again. Both requests send the mobile session id as a bearer token, and a status
 * of "0" in the response means success.
 */
package com.prisabex.skanresto;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.skanresto.adapter.HistoriqueAdapter;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Historique;
import com.prisabex.skanresto.model.Loader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoriqueFragment extends Fragment {


    /**
     * Root view inflated in onCreateView. It is kept so the view lookups and the return value
     * share one instance.
     */
    View view;

    private RecyclerView historiquerecyclerview;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout sectionValidationCommandeLayout;
    private  Button livrerRepas;
    /**
     * List instance shared with the current adapter. rechercherHistorique replaces it and fills
     * the new instance asynchronously, so an adapter only shows results if it was built after that
     * replacement.
     */
    private List<Historique> historiques;
    private  HistoriqueAdapter adapter;
    /**
     * Overwritten with the adapter's selections each time a delivery request is built.
     */
    private List<Historique> selections=new ArrayList<>();
    /**
     * Payload array for the delivery request, rebuilt on every button press.
     */
    JSONArray array;
    /**
     * Created in onCreate and cancelled then stopped in onDestroy, so any request still pending
     * when the fragment is destroyed gets no callback.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestQueue = Volley.newRequestQueue(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_historique, container, false);
        historiquerecyclerview = view.findViewById(R.id.historiquerecyclerview);
        progressBar=view.findViewById(R.id.progress);
        swipeRefreshLayout=view.findViewById(R.id.swipeRefreshLayout);
        sectionValidationCommandeLayout=view.findViewById(R.id.sectionCommande);
        livrerRepas=view.findViewById(R.id.marquerLivrer);
        // The list stays hidden and the spinner shows until the first history response arrives.
        // Only the success callback makes the list visible again.
        swipeRefreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // This runs before the adapter is built on purpose. rechercherHistorique assigns the new
        // historiques list synchronously, so the adapter below receives the same instance the
        // response later fills.
        rechercherHistorique();
        adapter=new HistoriqueAdapter(getActivity(),historiques, sectionValidationCommandeLayout);
        historiquerecyclerview.setAdapter(adapter);
        historiquerecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A blank adapter is installed first so old rows vanish while the reload is
                // pending.
                historiques=new ArrayList<>();
                adapter.notifyDataSetChanged();
                adapter=new HistoriqueAdapter(getActivity(), historiques,sectionValidationCommandeLayout);
                historiquerecyclerview.setAdapter(adapter);

                rechercherHistorique();


                // A second adapter is needed because rechercherHistorique swapped historiques for
                // a fresh list. The previous adapter holds the old one and would never see the new
                // rows.
                adapter=new HistoriqueAdapter(getActivity(),historiques,sectionValidationCommandeLayout);
                historiquerecyclerview.setAdapter(adapter);
            }
        });

        livrerRepas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              executerRequeteLivraison();

            }
        });

        return view;
    }

    /**
     * Posts the selected orders as {"liste":[{"commandeId":..,"repasId":..},...]}. With no
     * selections, an empty "liste" is still sent. A Loader dialog blocks the screen until a
     * response or an error arrives.
     */
    private void executerRequeteLivraison(){
        JSONObject data = new JSONObject();
        array=new JSONArray();

        selections=adapter.getSelections();
        for (Historique h: selections) {
            JSONObject object=new JSONObject();
            try {
                Log.e("COMMANDEID",h.getCommandeId()+"");
                object.put("commandeId",h.getCommandeId());
                object.put("repasId",h.getRepasId());
                array.put(object);

            }catch (Exception ex){

            }
        }

        try{
            data.put("liste",array);
        }catch(JSONException e){
            e.printStackTrace();
        }

        final Loader loader=new Loader(getActivity());
        loader.setTitle("Patientez...");
        loader.build();
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, Constant.APIURL + "/mobile/validercommande", data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loader.dismiss();
                Log.e("RET_PAIEMENT...........",response.toString());

                try {
                    // A non-zero statut means refusal, and "donnee" is then an object whose
                    // "message" is shown.
                    if(!response.get("statut").toString().equals("0")){
                        JSONObject info = (JSONObject)response.get("donnee");
                        Toast.makeText(getContext(),info.getString("message"),Toast.LENGTH_SHORT).show();
                    }else{
                        // On success it reloads exactly as a swipe refresh does, then hides the
                        // validation section because the selections are now gone.
                        historiques=new ArrayList<>();
                        adapter.notifyDataSetChanged();
                        adapter=new HistoriqueAdapter(getActivity(), historiques,sectionValidationCommandeLayout);
                        historiquerecyclerview.setAdapter(adapter);

                        rechercherHistorique();


                        adapter=new HistoriqueAdapter(getActivity(),historiques,sectionValidationCommandeLayout);
                        historiquerecyclerview.setAdapter(adapter);
                        sectionValidationCommandeLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.dismiss();
                // Any missing response or any status other than 400 counts as a connectivity
                // problem.
                if((error.networkResponse==null)||(error.networkResponse.statusCode!=400)){
                    Toast.makeText(getContext(),"Verifiez votre connexion, veuillez réessayer",Toast.LENGTH_LONG).show();
                }
                else if((error.networkResponse!=null)&&(error.networkResponse.statusCode==400)&&(error.networkResponse!=null)&&(error.networkResponse.data!=null)) {
                    NetworkResponse errorResponse = error.networkResponse;
                    String jsonError = new String(errorResponse.data);
                    Log.e("jsonError", jsonError);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonError);
                        Log.e("ERROR", jsonObject.toString());
                        Toast.makeText(getContext(),jsonObject.getString("donnee"),Toast.LENGTH_LONG).show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                else{

                    Toast.makeText(getContext(),"Une erreur à survenue, veuillez réessayer",Toast.LENGTH_LONG).show();
                }

            }
        })
        {
            /**
             * Passing some request headers
             * */

            @Override
            public Map<String, String> getHeaders() {
                // Both requests build the same headers. The token is read from Constant each time,
                // so a session change takes effect on the next request.
                Map headers = new HashMap<String, String>();
                headers.put("Content-type", "application/json");
                headers.put("Authorization","Bearer "+Constant.getMobileSessionId(getContext()));

                return headers;
            }
        };
        // Sets a zero initial timeout while keeping Volley's default retry count and backoff
        // multiplier.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(mRequest);

    }

    /**
     * Fetches the history with a GET request. It resets historiques to an empty list at once,
     * before the request is queued. That is why callers rebuild their adapter right after calling
     * it.
     */
    private  void rechercherHistorique(){
        historiques = new ArrayList<>();
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherhistoriquecommandes/20", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Loading indicators are cleared before the body is parsed, so they also stop when
                // parsing fails.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                Log.e("*****INFO...........",response.toString());

                try {
                    if(!response.get("statut").toString().equals("0")){

                        Toast.makeText(getContext(),""+response.get("donnee"),Toast.LENGTH_LONG).show();
                    }else{
                        JSONArray historiqueArray = (JSONArray) response.get("donnee");
                        Log.e("historiques...",historiqueArray.toString());
                        // Each element becomes one Historique. "repas", "heureCommande",
                        // "jourCommande", "dateDestination", "prix", "quantite" and "statut" are
                        // required. For example, if element 3 of 5 lacks "prix", the JSONException
                        // escapes the loop. Elements 1–2 stay in the list, but
                        // notifyDataSetChanged is skipped.
                        for(int i=0;i<historiqueArray.length();i++) {
                            JSONObject jsObject = historiqueArray.getJSONObject(i);
                            Historique historique =new Historique();
                            historique.setDesignation(jsObject.getString("repas"));
                            historique.setHeureCommande(jsObject.getString("heureCommande"));
                            historique.setJourCommande(jsObject.getString("jourCommande"));
                            historique.setDateDestination(jsObject.getString("dateDestination"));
                            historique.setPrix(jsObject.getInt("prix"));
                            // visuelId, commandeId and repasId are optional and fall back to 0
                            // when absent or not an integer.
                            try{historique.setVisuelId(jsObject.getInt("visuelId")); }catch(Exception ex){historique.setVisuelId(0); }
                            historique.setQuantite(jsObject.getInt("quantite"));
                            historique.setStatut(jsObject.getString("statut"));
                            try{historique.setCommandeId(jsObject.getInt("commandeId")); }catch(Exception ex){ historique.setCommandeId(0);}
                            try{historique.setRepasId(jsObject.getInt("repasId")); }catch(Exception ex){ historique.setRepasId(0); }

                            historiques.add(historique);
                        }
                        // Needed because the adapter already holds this same list instance and
                        // only the contents changed.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the success path, this leaves the swipe container's visibility unchanged.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if((error.networkResponse!=null)&&(error.networkResponse.statusCode==400)) {
                    NetworkResponse errorResponse = error.networkResponse;
                    if(errorResponse.data!=null) {
                        String jsonError = new String(errorResponse.data);
                        Log.e("jsonError", jsonError);
                        try {
                            JSONObject jsonObject = new JSONObject(jsonError);
                            Toast.makeText(getContext(),jsonObject.getString("donnee"),Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        Toast.makeText(getContext(),"Une erreur à survenue, veuillez réessayer",Toast.LENGTH_LONG).show();
                    }

                }
                // Controle erreur 401
                else if((error.networkResponse!=null)&&(error.networkResponse.statusCode==401))
                {
                    // A 401 clears the stored session, opens the login screen and finishes the
                    // host activity, so the user cannot come back to this screen with an invalid
                    // token.
                    Constant.removeMobileSessionId(getContext());
                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                else{

                    // Covers missing responses and every status except 400 and 401.
                    Toast.makeText(getContext(),"Verifiez votre connexion internet et réessayez",Toast.LENGTH_LONG).show();
                }


            }
        })
        {
            /**
             * Passing some request headers
             * */

            @Override
            public Map<String, String> getHeaders() {
                Map headers = new HashMap<String, String>();
                headers.put("Content-type", "application/json");
                headers.put("Authorization","Bearer "+ Constant.getMobileSessionId(getContext()));

                return headers;
            }
        };
        requestQueue.add(mRequest);
    }

}
