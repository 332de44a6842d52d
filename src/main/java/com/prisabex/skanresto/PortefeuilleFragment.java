/*
 * Shows the wallet balance and its transaction history, and lets the user top up the wallet
 * through a bottom sheet form. Four private methods each queue one authenticated Volley request on
 * the fragment's own queue: balance, history, top-up and payment status. A top-up reply either
 * ends the flow or, while payment is still pending, starts a Timer that repeatedly calls the
 * status check until a final answer arrives or the tries run out. After a confirmed payment, the
 * balance and history are fetched again and the list gets a fresh adapter. The queue and any
 * running Timer are torn down in onDestroy.
 */
package com.prisabex.skanresto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.prisabex.skanresto.adapter.TransactionAdapter;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Loader;
import com.prisabex.skanresto.model.TransactionModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortefeuilleFragment extends Fragment {

    View view;
    TextView solde;
    RecyclerView transactionRecyclerView;
    Button recharger;
    /**
     * History items. Every history fetch replaces this list object; an adapter created right after
     * a fetch starts shares the new list, which the response then fills.
     */
    List<TransactionModel> transactions;
    /**
     * Replaced together with transactions, so the adapter refers to the list that the latest
     * history response fills.
     */
    TransactionAdapter adapter;
    //Bottom Navigation
    LinearLayout codeLayout,numeroLayout,montantLayout;
    /**
     * Set anew each time the recharge sheet opens, so these fields refer to the views of the
     * latest sheet.
     */
    TextInputEditText code,numero,montant;
    Button valider,genererCodeBtn;
    RadioButton om,momo;
    RadioGroup radioGr;
    /**
     * Payment mode sent as modePaiement. Only the radio listener sets it, to OM_SKAN or MOMO_SKAN.
     * It is empty until a choice is made and is not reset when the sheet reopens.
     */
    String operateur="";
    /**
     * Timer that polls the payment status, or null when no poll is running. Final status replies
     * cancel and clear it, and onDestroy cancels it.
     */
    Timer timerValidation=null;
    /**
     * The most recent recharge sheet. A confirmed top-up dismisses it, whether the confirmation
     * comes from the top-up reply or from a status reply.
     */
    BottomSheetDialog bottomSheetDialog=null;
    /**
     * Created in onCreate, which runs before onCreateView queues the first requests. Stopped in
     * onDestroy.
     */
    RequestQueue requestQueue;
    /**
     * The framework re-creates fragments through a no-argument constructor.
     */
    public PortefeuilleFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue per fragment instance, so onDestroy can cancel exactly this screen's requests.
        requestQueue = Volley.newRequestQueue(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps it from queuing more status checks after the fragment is
        // gone.
        if(timerValidation!=null){
            timerValidation.cancel();
        }
        // Volley delivers no listener callback for a cancelled request. Without this, late replies
        // would reach the views and context of a destroyed fragment.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_portefeuille, container, false);
        solde=view.findViewById(R.id.solde);
        transactionRecyclerView=view.findViewById(R.id.transactionRecyclerView);
        recharger=view.findViewById(R.id.recharger);
        // Both calls are asynchronous and only queue requests.
        rechercherSolde();
        // Must run before the adapter is built. It assigns a new empty list to transactions at
        // once, and the adapter below gets that same list, which the response fills and then
        // signals with notifyDataSetChanged.
        rechercherHistoriqueTransactions();
        adapter=new TransactionAdapter(getActivity(),transactions);
        transactionRecyclerView.setAdapter(adapter);
        transactionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each click builds a fresh dialog and set of views, and wires every listener on them
        // again.
        recharger.setOnClickListener(new View.OnClickListener(){
           public void onClick(View view){
               bottomSheetDialog=new BottomSheetDialog(getActivity(), R.style.ButtomSheetDialogTheme);
               // Inside this listener, view is the clicked button, which shadows the fragment's
               // view field, so the root lookup runs on the button.
               View bottomSheetView= LayoutInflater.from(getContext()).inflate(R.layout.rechargement_bottom_sheet,view.findViewById(R.id.rechargement_container));
               codeLayout=bottomSheetView.findViewById(R.id.codelayout);
               code=bottomSheetView.findViewById(R.id.code);
               numeroLayout=bottomSheetView.findViewById(R.id.numerolayout);
               numero=bottomSheetView.findViewById(R.id.numero);
               montantLayout=bottomSheetView.findViewById(R.id.montantLayout);
               montant=bottomSheetView.findViewById(R.id.montant);
               valider=bottomSheetView.findViewById(R.id.valider);
               om=bottomSheetView.findViewById(R.id.om);
               momo=bottomSheetView.findViewById(R.id.momo);
               genererCodeBtn=bottomSheetView.findViewById(R.id.genererCodeBtn);
               radioGr=bottomSheetView.findViewById(R.id.radiogroup);
               bottomSheetDialog.setContentView(bottomSheetView);
               bottomSheetDialog.show();
               genererCodeBtn.setOnClickListener(new View.OnClickListener(){
                   @Override
                   public void onClick(View view){
                       // The dial string goes through Uri.encode so that its # characters survive.
                       // Left raw, # would start a URI fragment and cut off the rest.
                       String codePremier = "#144*82#";

                       // ACTION_DIAL only opens the dialer with the number filled in. The user
                       // must still place the call, and no call permission is needed.
                       Intent intent = new Intent(Intent.ACTION_DIAL);
                       intent.setData(Uri.parse("tel:" + Uri.encode(codePremier)));
                       startActivity(intent);
                   }
               });
               valider.setOnClickListener(new View.OnClickListener(){
                   public void onClick(View view){
                       // Checks run in order and stop at the first failure: operator, amount,
                       // number, then code, which only OM_SKAN requires. For example, MOMO_SKAN
                       // with amount 1000, a number and an empty code passes every check.
                       if(operateur.length()==0){
                           Toast.makeText(getContext(),"Selectionnez l'operateur",Toast.LENGTH_LONG).show();
                       }else if(montant.getText().toString().trim().isEmpty()){
                           Toast.makeText(getContext(),"Saisir le montant",Toast.LENGTH_LONG).show();
                       }else if((operateur.equals("OM_SKAN")||operateur.equals("MOMO_SKAN"))&&numero.getText().toString().trim().isEmpty()){
                           Toast.makeText(getContext(),"Saisir le numero",Toast.LENGTH_LONG).show();
                       }else if(operateur.equals("OM_SKAN")&&code.getText().toString().trim().isEmpty()){
                           Toast.makeText(getContext(),"Saisir le code svp",Toast.LENGTH_LONG).show();
                       }
                       else{
                           // The loader stays up until a reply, an error or the end of polling
                           // dismisses it.
                           Loader loader=new Loader(getActivity());
                           loader.setTitle("Patientez...");
                           loader.build();
                       // The code field is sent as the token. Code and number are trimmed, but the
                       // amount is sent as typed. The code is sent even for MOMO_SKAN, where its
                       // field is hidden.
                       rechargerPortefeuille(loader,operateur,code.getText().toString().trim(),numero.getText().toString().trim(),montant.getText().toString());
                   }
                       }
               });
               // Drives both operateur and which fields are visible; the valider checks rely on
               // the operateur value set here.
               radioGr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
                   public void onCheckedChanged(RadioGroup group,int checkedId){
                       // Choosing OM_SKAN shows all three fields and highlights that button;
                       // choosing MOMO_SKAN hides only the code field.
                       if(om.isChecked()){
                           codeLayout.setVisibility(View.VISIBLE);
                           numeroLayout.setVisibility(View.VISIBLE);
                           montantLayout.setVisibility(View.VISIBLE);
                           om.setBackgroundResource(R.drawable.repas_selected_bg);
                           momo.setBackgroundColor(getResources().getColor(R.color.screen_background));
                           operateur="OM_SKAN";
                       }else if(momo.isChecked()){
                           codeLayout.setVisibility(View.GONE);
                           numeroLayout.setVisibility(View.VISIBLE);
                           montantLayout.setVisibility(View.VISIBLE);
                           om.setBackgroundColor(getResources().getColor(R.color.screen_background));
                           momo.setBackgroundResource(R.drawable.repas_selected_bg);
                           operateur="MOMO_SKAN";
                       }
                       else{
                           codeLayout.setVisibility(View.GONE);
                           numeroLayout.setVisibility(View.GONE);
                           montantLayout.setVisibility(View.GONE);
                       }

                   }
               });

           }
        });
        return view;
    }
    /**
     * Posts the top-up with token, modePaiement, numeroPaiement and montant, all as JSON strings.
     * The reply's titre picks the path: CONFIRMATION ends the flow and reloads the data,
     * ECHEC_PAIEMENT shows the server message, and any other value starts status polling with the
     * same loader.
     */
    private void rechargerPortefeuille(final Loader loader,final String modepaiement,final String token,final String numero,final String montant){
        JSONObject jsonBody = new JSONObject();
        // put only throws for a null key or a non-finite number, and neither occurs with these
        // string values, so the catch is not expected to run.
        try{
            jsonBody.put("token",token);
            jsonBody.put("modePaiement",modepaiement);
            jsonBody.put("numeroPaiement",numero);
            jsonBody.put("montant",montant);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, Constant.APIURL + "/mobile/rechargerportefeuille", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("RET_PAIEMENT...........",response.toString());
                try{
                    // Using toString makes both a numeric 0 and a string "0" count as success.
                    if(response.get("statut").toString().equals("0")){
                        // Here donnee must be a JSON object; its titre decides the outcome.
                        JSONObject resultat=(JSONObject) response.get("donnee");
                        if(resultat.getString("titre").equals("CONFIRMATION")){
                            loader.dismiss();
                            Toast.makeText(getContext(),"Rechargement effectué avec succès",Toast.LENGTH_SHORT).show();
                            bottomSheetDialog.dismiss();
                            // Reloads balance and history. rechercherHistoriqueTransactions swaps
                            // in a new empty list, so a new adapter is built on that list before
                            // the history reply fills it.
                            rechercherSolde();
                            rechercherHistoriqueTransactions();
                            adapter=new TransactionAdapter(getActivity(),transactions);
                            transactionRecyclerView.setAdapter(adapter);
                            transactionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        }else if(resultat.getString("titre").equals("ECHEC_PAIEMENT")){
                            loader.dismiss();
                            Toast.makeText(getContext(),resultat.getString("message"),Toast.LENGTH_SHORT).show();
                        }else{
                            // Any other titre counts as pending.
                            loader.setTitle("Validation...");
                            // Poll the payment status every 5 seconds, a limited number of times
                            final Timer timer=new Timer();
                            // The field lets a final status reply or onDestroy stop polling. The
                            // local timer lets the task cancel itself even after the field has
                            // been set to null.
                            timerValidation=timer;
                            // The first run comes after 1000 ms, then one every 5000 ms. time goes
                            // 5, 4, 3, 2, 1, 0, so there are six status checks, the last about 26
                            // s after scheduling. On that last run the loader is dismissed and the
                            // timer cancelled, after its request has already been queued.
                            timerValidation.schedule(new TimerTask() {
                                int time = 5;
                                @Override
                                public void run() {
                                    // Runs on the Timer's background thread. It only builds and
                                    // queues a request, and Volley delivers the reply on the main
                                    // thread.
                                    rechercherEtatPaiement(loader);
                                    if (time == 0) {loader.dismiss();timer.cancel();}
                                    Log.e("TIME",""+time);
                                    time--;
                                }
                            }, 1000, 5000);
                        }
                    }else{
                        // A non-zero statut carries a donnee object whose message is shown.
                        loader.dismiss();
                        JSONObject resultat=(JSONObject) response.get("donnee");
                        Toast.makeText(getContext(),resultat.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissed first, so the loader closes on every error, whatever the status code.
                loader.dismiss();
                // Only a 400 reply with a body is read as JSON carrying a donnee message. Any
                // other failure, including a timeout with no response, shows a generic message.
                if (error.networkResponse != null&& error.networkResponse.statusCode == 400) {
                    NetworkResponse networkResponse = error.networkResponse;
                    //response data is also a byte[]
                    if (networkResponse != null &&networkResponse.data != null) {
                        // new String uses the platform default charset, which is UTF-8 on Android.
                        String jsonError = new String(networkResponse.data);
                        Log.e("jsonError",jsonError);
                        try {
                            JSONObject object=new JSONObject(jsonError);
                            Log.e("ERROR",object.toString());
                            // The donnee field of the error body is shown as a string.
                            Toast.makeText(getContext(),object.getString("donnee"),Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(getContext(),"Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getContext(),"Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders()  {
                Map<String,String> params=new HashMap<>();
                params.put("Content-type","application/json");
                params.put("Authorization","Bearer "+ Constant.getMobileSessionId(getContext()));
                return params;
            }
        };
        // Initial timeout of 0 ms, with Volley's default retry count and backoff. The status check
        // below uses 10000 ms, and the balance and history requests keep Volley's defaults.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);


    }
    /**
     * Asks the server for the state of the pending payment and is called on each polling tick. It
     * sends no body, only the session header. Each final answer (CONFIRMATION, ECHEC_PAIEMENT or a
     * non-zero statut) cancels and clears timerValidation and dismisses the loader. Any other
     * titre only logs and waits for the next tick.
     */
    private void rechercherEtatPaiement(final Loader loader){
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/verifierstatutpaiement", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("*****INFO...........",response.toString());
                try{
                    if(response.get("statut").toString().equals("0")){
                        JSONObject resultat=(JSONObject) response.get("donnee");
                        if(resultat.getString("titre").equals("CONFIRMATION")){
                            // The null check is needed because several checks can be in flight,
                            // and an earlier reply may already have cancelled and cleared polling.
                            if(timerValidation!=null){
                                timerValidation.cancel();
                                timerValidation=null;
                            }
                            loader.dismiss();
                            Toast.makeText(getContext(),"Rechargement effectué avec succès.",Toast.LENGTH_SHORT).show();
                            bottomSheetDialog.dismiss();
                            rechercherSolde();
                            rechercherHistoriqueTransactions();
                            // Same refresh as after a direct confirmation, except that the
                            // existing layout manager is kept.
                            adapter=new TransactionAdapter(getActivity(),transactions);
                            transactionRecyclerView.setAdapter(adapter);
                        }else if(resultat.getString("titre").equals("ECHEC_PAIEMENT")){
                            if(timerValidation!=null){
                                timerValidation.cancel();
                                timerValidation=null;
                            }
                            loader.dismiss();
                            Toast.makeText(getContext(),resultat.getString("message"),Toast.LENGTH_SHORT).show();
                        }else{
                            // Pending: the timer keeps running, so the next tick checks again.
                            Log.e("VALIDATION","En attente de validation");
                        }
                    }else{
                        if(timerValidation!=null){
                            timerValidation.cancel();
                            timerValidation=null;
                        }
                        loader.dismiss();
                        JSONObject resultat=(JSONObject) response.get("donnee");
                        Toast.makeText(getContext(),resultat.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors here leave the timer and loader alone, so polling goes on and the loader
                // still closes on the last tick.
                if (error.networkResponse != null&& error.networkResponse.statusCode == 400) {
                    NetworkResponse networkResponse = error.networkResponse;
                    //response data is also a byte[]
                    if (networkResponse != null &&networkResponse.data != null) {
                        String jsonError = new String(networkResponse.data);
                        Log.e("jsonError",jsonError);
                        try {
                            JSONObject object=new JSONObject(jsonError);
                            Toast.makeText(getContext(),object.getString("donnee"),Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(getContext(),"Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Non-400 failures during polling only show a connection message.
                    Toast.makeText(getContext(),"Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders()  {
                Map<String,String> params=new HashMap<>();
                params.put("Content-type","application/json");
                params.put("Authorization","Bearer "+ Constant.getMobileSessionId(getContext()));
                return params;
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Replaces transactions with a new empty list at once, before the request is sent, so callers
     * can hand that list to a new adapter. The reply's donnee array becomes TransactionModel items
     * appended to that list, and then the current adapter is notified.
     */
    private void rechercherHistoriqueTransactions(){
        transactions= new ArrayList<>();
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/rechercherhistoriquetransactionsportefeuille", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("*****INFO...........",response.toString());
                try{
                    if(response.get("statut").toString().equals("0")){
                        JSONArray JSONtransactions= (JSONArray) response.get("donnee");
                        Log.e("transactions...",JSONtransactions.toString());
                        // Each element needs action, date, mode and montant. A missing key throws,
                        // the loop stops with the earlier items kept, and notifyDataSetChanged is
                        // skipped.
                        for(int i=0;i<JSONtransactions.length();i++){
                            JSONObject jsonTransaction=JSONtransactions.getJSONObject(i);
                            TransactionModel transaction=new TransactionModel();
                            transaction.setAction(jsonTransaction.getString("action"));
                            transaction.setDate(jsonTransaction.getString("date"));
                            transaction.setMode(jsonTransaction.getString("mode"));
                            // getInt accepts a number or a numeric string and truncates a
                            // fractional value: 1500.9 gives 1500.
                            transaction.setMontant(jsonTransaction.getInt("montant"));
                            transactions.add(transaction);
                        }
                        // The adapter was built on this same list object, so a single notify shows
                        // all the new items.
                        adapter.notifyDataSetChanged();
                    }else{
                        // On a non-zero statut, donnee is shown as text, whatever its type.
                        Toast.makeText(getContext(),""+response.get("donnee"),Toast.LENGTH_LONG).show();
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse != null&& error.networkResponse.statusCode == 400) {
                    NetworkResponse networkResponse = error.networkResponse;
                    //response data is also a byte[]
                    if (networkResponse != null &&networkResponse.data != null) {
                        String jsonError = new String(networkResponse.data);
                        Log.e("jsonError",jsonError);
                        try {
                            JSONObject object=new JSONObject(jsonError);
                            Toast.makeText(getContext(),object.getString("donnee"),Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(getContext(),"Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getContext(),"Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders()  {
                Map<String,String> params=new HashMap<>();
                params.put("Content-type","application/json");
                params.put("Authorization","Bearer "+ Constant.getMobileSessionId(getContext()));
                return params;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }
    /**
     * Fetches the balance and writes it to solde as a whole number followed by F.
     */
    private void rechercherSolde(){
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, Constant.APIURL + "/mobile/recherchersoldeportefeuille", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("*****SOLDE...........",response.toString());
                try{
                    if(response.get("statut").toString().equals("0")){
                        // donnee is cast to double and then truncated toward zero: 2500.75 becomes
                        // 2500 and shows as 2500F.
                        double soldeRecup=(double)response.get("donnee");
                        int soldeEntier=(int)soldeRecup;
                        solde.setText(soldeEntier+"F");
                    }else{
                        Toast.makeText(getContext(),""+response.get("donnee"),Toast.LENGTH_LONG).show();
                    }
                }
                catch(JSONException e){
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error.networkResponse != null&& error.networkResponse.statusCode == 400) {
                    NetworkResponse networkResponse = error.networkResponse;
                    //response data is also a byte[]
                    if (networkResponse != null &&networkResponse.data != null) {
                        String jsonError = new String(networkResponse.data);
                        Log.e("jsonError",jsonError);
                        try {
                            JSONObject object=new JSONObject(jsonError);
                            Toast.makeText(getContext(),object.getString("donnee"),Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast.makeText(getContext(),"Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(getContext(),"Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders()  {
                Map<String,String> params=new HashMap<>();
                params.put("Content-type","application/json");
                params.put("Authorization","Bearer "+ Constant.getMobileSessionId(getContext()));
                return params;
            }
        };
        requestQueue.add(jsonObjectRequest);
    }
}
