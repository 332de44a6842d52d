/*
 * Shows a two-column grid that lists either restaurants or vendeuses fetched from the server,
 * switched by tapping one of two layouts and reloaded by pull-to-refresh. Each switch records the
 * mode in active, highlights the tapped layout, swaps in a fresh list and adapter, hides the grid
 * behind a progress bar and sends a GET through the fragment's own Volley queue. The response
 * listener adds the parsed entries to whatever list the shared field holds when it runs, notifies
 * the current adapter and shows the grid again. Both fetchers cancel all pending requests first,
 * and a 401 from either clears the stored session and opens LoginActivity.
 */
package com.prisabex.skanresto;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.prisabex.skanresto.adapter.VendeuseRestaurantAdapter;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Type;
import com.prisabex.skanresto.model.Vendeuse_Restaurant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    /**
     * Tappable layout that selects the vendeuse list; it gets the selected background while that
     * list is active and none otherwise.
     */
    private LinearLayout vendeuse;

    /**
     * Tappable layout that selects the restaurant list, highlighted in the same way as vendeuse.
     */
    private LinearLayout resto;
    /**
     * Shown while a fetch is running; both the success and error listeners hide it and make the
     * refresh layout visible again.
     */
    private ProgressBar progressBar;

    /**
     * Backing list for the grid. Each switch or refresh replaces it with a new instance instead of
     * clearing it, and response listeners add to whichever instance the field points to when they
     * run, so only an adapter wrapping that same instance shows the results.
     */
    private List<Vendeuse_Restaurant> vendeuse_restaurants = new ArrayList<>();
    private VendeuseRestaurantAdapter adapter;
    private RecyclerView vendeuseResto_recyclerView;
    /**
     * Holds "RESTAURANT" or "VENDEUSE", set by the two list methods and read by the refresh
     * listener to pick the endpoint. Any other value, including the initial empty string,
     * refreshes vendeuses, but onCreateView sets "RESTAURANT" before a refresh can happen.
     */
    private String active = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Root of the inflated layout, assigned in onCreateView.
     */
    View view;
    /**
     * Owned by this fragment: created in onCreate, emptied by each fetch before it enqueues, then
     * cancelled and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, not in onCreateView, so it lives as long as the fragment rather than its
        // view and is ready before the first fetch.
        requestQueue = Volley.newRequestQueue(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling every pending request stops Volley from delivering responses whose listeners
        // touch views and getContext() after the fragment is gone; stop then shuts down the
        // queue's dispatcher threads.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_home, container, false);

        resto = view.findViewById(R.id.resto);
        progressBar = view.findViewById(R.id.progress);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

        vendeuse = view.findViewById(R.id.vendeuse);
        vendeuseResto_recyclerView = view.findViewById(R.id.restaurant_vendeuse_recyclerview);

        // Needed before the first fetch because rechercherListeRestaurant calls
        // notifyDataSetChanged on the existing adapter before building its own.
        adapter = new VendeuseRestaurantAdapter(this.getActivity(), vendeuse_restaurants);

        // Restaurants are the default list, so active is "RESTAURANT" from the start.
        rechercherListeRestaurant();

        vendeuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechercherListeVendeuses();
            }
        });
        resto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechercherListeRestaurant();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh rebuilds the list for the current mode: the old list is dropped and the
                // old adapter notified, then a new adapter wraps the new empty list.
                vendeuse_restaurants = new ArrayList<>();
                adapter.notifyDataSetChanged();
                adapter = new VendeuseRestaurantAdapter(getActivity(), vendeuse_restaurants);
                vendeuseResto_recyclerView.setAdapter(adapter);

                // The mode chosen by the last tap decides which endpoint is reloaded.
                if (active.equals("RESTAURANT")) {
                    rechercherRestaurants();
                } else {
                    rechercherVendeuses();
                }

                // The fetch is asynchronous, so the list is still empty here. This adapter wraps
                // the same list the listener will add to, and because it is now the field's
                // adapter, the listener's notifyDataSetChanged reaches it.
                adapter = new VendeuseRestaurantAdapter(getActivity(), vendeuse_restaurants);
                vendeuseResto_recyclerView.setAdapter(adapter);
            }
        });

        return view;
    }

    private void rechercherListeVendeuses() {

        // The grid sits inside the refresh layout, so hiding it clears the screen until a listener
        // shows it again and hides the progress bar.
        swipeRefreshLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        active = "VENDEUSE";
        vendeuse.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.resto_vendeuse_selected));
        resto.setBackground(null);
        // A new empty list and adapter make the previous mode's items vanish at once; the old
        // adapter is notified first, while it is still the field's adapter.
        vendeuse_restaurants = new ArrayList<>();
        adapter.notifyDataSetChanged();
        adapter = new VendeuseRestaurantAdapter(this.getActivity(), vendeuse_restaurants);
        vendeuseResto_recyclerView.setAdapter(adapter);
        vendeuseResto_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Returns at once; the list is filled later on the main thread when the response arrives.
        rechercherVendeuses();

        adapter.notifyDataSetChanged();
        // Wraps the same list the response will fill, and becomes the adapter that the listener
        // notifies.
        adapter = new VendeuseRestaurantAdapter(this.getActivity(), vendeuse_restaurants);
        vendeuseResto_recyclerView.setAdapter(adapter);
        vendeuseResto_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

    }

    private void rechercherListeRestaurant() {
        swipeRefreshLayout.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        active = "RESTAURANT";
        vendeuse.setBackground(null);
        resto.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.resto_vendeuse_selected));
        vendeuse_restaurants = new ArrayList<>();
        adapter.notifyDataSetChanged();
        adapter = new VendeuseRestaurantAdapter(this.getActivity(), vendeuse_restaurants);
        vendeuseResto_recyclerView.setAdapter(adapter);
        vendeuseResto_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // This second new list is the one the response will fill; the adapter built after the
        // fetch call wraps it and replaces the one set just above.
        vendeuse_restaurants = new ArrayList<>();

        rechercherRestaurants();
        adapter = new VendeuseRestaurantAdapter(this.getActivity(), vendeuse_restaurants);
        vendeuseResto_recyclerView.setAdapter(adapter);
        vendeuseResto_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    /**
     * Fetches the restaurant list. When statut is "0", each entry of the donnee array becomes a
     * RESTAURANT item; otherwise donnee is shown as a toast.
     */
    private void rechercherRestaurants() {
        // the list asked for before this one no longer shows: its late answer is dropped
        requestQueue.cancelAll(request -> true);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherrestauratrices", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The loading state ends before parsing, so the grid comes back even if
                        // the body cannot be parsed.
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);

                        Log.e("*****INFO...........", response.toString());
                        try {

                            // A statut other than "0" means the server refused the call and donnee
                            // holds the message; comparing the string form accepts 0 sent either
                            // as a number or as a string.
                            if (!response.get("statut").toString().equals("0")) {
                                Toast.makeText(getContext(), response.get("donnee") + "", Toast.LENGTH_LONG).show();
                            } else {
                                // On success donnee is expected to be an array; the cast is the
                                // only check made on it.
                                JSONArray responseDonnee = (JSONArray) response.get("donnee");
                                Log.e("restaurants...", responseDonnee.toString());
                                for (int i = 0; i < responseDonnee.length(); i++) {
                                    JSONObject obj = responseDonnee.getJSONObject(i);
                                    Vendeuse_Restaurant restaurant = new Vendeuse_Restaurant();
                                    restaurant.setDesignation(obj.getString("nom"));
                                    restaurant.setId(obj.getLong("id"));
                                    restaurant.setType(Type.RESTAURANT);
                                    // visuelId is optional for each entry: if it is missing or not
                                    // an int, the image is 0 and the entry is still added.
                                    try {
                                        restaurant.setImage(obj.getInt("visuelId"));
                                    } catch (Exception e) {
                                        restaurant.setImage(0);
                                    }
                                    vendeuse_restaurants.add(restaurant);
                                }
                                // One notify after the loop redraws the whole grid at once.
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

                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

                // A 400 carries a JSON body whose donnee field is the message to show; a body that
                // is not JSON is only printed.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse.data != null) {
                        String errorData = new String(networkResponse.data);
                        Log.e("jsonError", errorData);
                        try {
                            JSONObject jsonObject = new JSONObject(errorData);
                            Toast.makeText(getContext(), jsonObject.getString("donnee"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    //Retirer la clè de sesssion dans le fichier de préférence de l'application
                    Constant.removeMobileSessionId(getContext());
                    //Rediriger vers la page de connexion
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // Finishing the host activity takes the user off this screen entirely, so it
                    // does not stay in the back stack under the login screen.
                    startActivity(intent);
                    getActivity().finish();

                } else {
                    // Any other case, including a null networkResponse (for example no connection
                    // or a timeout), gets the connectivity message.
                    Toast.makeText(getContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley calls this when it sends the request, so the bearer token is read from
                // storage at that moment.
                Map<String, String> header = new HashMap<>();
                header.put("Content-type", "application/json");
                header.put("Authorization", "Bearer " + Constant.getMobileSessionId(getContext()));
                return header;
            }
        };
        // Initial timeout of 0 ms, with Volley's default retry count and backoff multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same flow as rechercherRestaurants against the vendeurs endpoint; the name is read from
     * nomPrenoms and items are tagged VENDEUSE.
     */
    private void rechercherVendeuses() {
        // the list asked for before this one no longer shows: its late answer is dropped
        requestQueue.cancelAll(request -> true);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/recherchervendeurs", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);

                        Log.e("*****INFO...........", response.toString());
                        try {

                            if (!response.get("statut").toString().equals("0")) {
                                Toast.makeText(getContext(), response.get("donnee") + "", Toast.LENGTH_LONG).show();
                            } else {
                                JSONArray responseDonnee = (JSONArray) response.get("donnee");
                                Log.e("vendeuses...", responseDonnee.toString());

                                for (int i = 0; i < responseDonnee.length(); i++) {
                                    JSONObject obj = responseDonnee.getJSONObject(i);
                                    Vendeuse_Restaurant vendeuse_restaurant = new Vendeuse_Restaurant();
                                    vendeuse_restaurant.setDesignation(obj.getString("nomPrenoms"));
                                    vendeuse_restaurant.setId(obj.getLong("id"));
                                    try {
                                        // A missing or non-int visuelId gives image 0, and the
                                        // entry is still kept.
                                        vendeuse_restaurant.setImage(obj.getInt("visuelId"));
                                    } catch (Exception e) {
                                        vendeuse_restaurant.setImage(0);
                                    }
                                    vendeuse_restaurant.setType(Type.VENDEUSE);
                                    vendeuse_restaurants.add(vendeuse_restaurant);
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

                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

                // Error handling matches rechercherRestaurants: a 400 shows the server's donnee, a
                // 401 drops the session and opens LoginActivity, and anything else shows the
                // connectivity toast.
                if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse.data != null) {
                        String errorData = new String(networkResponse.data);
                        Log.e("jsonError", errorData);
                        try {
                            JSONObject jsonObject = new JSONObject(errorData);
                            Toast.makeText(getContext(), jsonObject.getString("donnee"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                } else if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    //Retirer la clè de sesssion dans le fichier de préférence de l'application
                    Constant.removeMobileSessionId(getContext());
                    //Rediriger vers la page de connexion
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();

                } else {
                    Toast.makeText(getContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Content-type", "application/json");
                header.put("Authorization", "Bearer " + Constant.getMobileSessionId(getContext()));
                return header;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
}
