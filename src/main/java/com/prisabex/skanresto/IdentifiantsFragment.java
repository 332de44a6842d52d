/*
 * Lets a logged-in user change their password. The click handler checks that all three trimmed
 * fields are filled and that the new password matches its confirmation, then shows a Loader and
 * POSTs the three values with the session token. The listeners dismiss that Loader and show either
 * the server's message or a generic one; on success they clear the fields and replace the current
 * screen with HomeFragment. The fragment owns its Volley queue from onCreate to onDestroy.
 */
package com.prisabex.skanresto;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Loader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentifiantsFragment extends Fragment {


    private EditText currentPasswordEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    private Button validerFormulaire;
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue per fragment instance, created before any view exists.
        requestQueue = Volley.newRequestQueue(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled requests deliver no callbacks, so no listener dismisses the Loader or touches
        // the fields after the fragment is destroyed.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identifiants, container, false);

        currentPasswordEdit = view.findViewById(R.id.currentPassword);
        passwordEdit = view.findViewById(R.id.passwordCEdit);
        confirmPasswordEdit = view.findViewById(R.id.confirmPasswordCEdit);
        validerFormulaire = view.findViewById(R.id.validerModification);
        validerFormulaire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed before both the emptiness and equality checks and again when
                // sent, so spaces at either end never reach the server.
                if (currentPasswordEdit.getText().toString().trim().length() == 0 || passwordEdit.getText().toString().trim().length() == 0
                        || confirmPasswordEdit.getText().toString().trim().length() == 0) {

                    Toast.makeText(getContext(), "Veuillez remplir tous les champs", Toast.LENGTH_SHORT).show();
                } else if (!passwordEdit.getText().toString().trim().equals(confirmPasswordEdit.getText().toString().trim())) {
                    Toast.makeText(getContext(), "Les deux mots de passes sont differents", Toast.LENGTH_SHORT).show();
                } else {
                    // The Loader is passed into the request so that either listener can dismiss
                    // it, whichever way the call ends.
                    Loader loader = new Loader(getActivity());
                    loader.setTitle("Modification...");
                    loader.build();
                    modifierIdentifiants(loader, currentPasswordEdit.getText().toString().trim(), passwordEdit.getText().toString().trim()
                            , confirmPasswordEdit.getText().toString().trim());
                }
            }
        });
        return view;
    }


    private void modifierIdentifiants(Loader loader, String oldPassword, String newPassword, String confirmPassword) {

        // Body keys are password, newPassword and passwordConfirm; the confirmation is sent even
        // though it was already checked here.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("password", oldPassword);
            jsonBody.put("newPassword", newPassword);
            jsonBody.put("passwordConfirm", confirmPassword);
        } catch (JSONException e) {
            // If a put fails, the trace is printed and the request still goes out with the keys
            // set so far.
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constant.APIURL + "/mobile/modifiermotdepasse", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loader.dismiss();

                        Log.e("RESPONSE...........", response.toString());
                        try {
                            // A statut other than "0" means the change was refused, and donnee
                            // holds the server's reason.
                            if (!response.get("statut").toString().equals("0")) {
                                Toast.makeText(getContext(), response.get("donnee") + "", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(getContext(), "Mot de passes modifiés avec succès.", Toast.LENGTH_SHORT).show();
                                currentPasswordEdit.setText("");
                                passwordEdit.setText("");
                                confirmPasswordEdit.setText("");
                                // Puts a new HomeFragment in fragment_container under the tag
                                // "Acceuil" and adds the change to the back stack, so Back returns
                                // to this screen with the fields cleared.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new HomeFragment(), "Acceuil").addToBackStack(null).commit();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loader.dismiss();

                NetworkResponse networkResponse = error.networkResponse;
                // Only a 400 with a JSON body shows the server's donnee; a 400 without a body gets
                // the generic retry message.
                if (networkResponse != null && networkResponse.statusCode == 400) {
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
                } else {
                    // Any other status, or a null networkResponse such as no connection, gets the
                    // connectivity message.
                    Toast.makeText(getContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Content-type", "application/json");
                // The bearer token is read when Volley sends the request.
                header.put("Authorization", "Bearer " + Constant.getMobileSessionId(getContext()));
                return header;
            }
        };
        // No retry policy is set here, so Volley's default timeout and retry count apply.
        requestQueue.add(jsonObjectRequest);
    }
}
