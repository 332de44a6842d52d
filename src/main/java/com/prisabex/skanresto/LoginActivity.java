/*
 * Signs a user in against the API and hands over to MainActivity. onCreate builds one Volley queue
 * and skips the form when a mobile session id is already stored; otherwise it wires the two
 * buttons. connexion posts the email and password as JSON. Its listeners either store the returned
 * session and user and open the home screen, or toast the server's message. The queue ties
 * requests to the activity's lifetime: onDestroy cancels whatever is still pending and stops the
 * queue's threads.
 */
package com.prisabex.skanresto;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prisabex.skanresto.databinding.ActivityLoginBinding;
import com.prisabex.skanresto.model.Constant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    private ActivityLoginBinding binding;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The queue is made before the session check so that onDestroy finds it even when the
        // activity finishes at once.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        // A stored session id means the user is still signed in. The form is never inflated, so
        // binding stays null on this path.
        if (Constant.getMobileSessionId(this) != null) {
            ouvrirAccueil();
            return;
        }
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.forgotpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgotActivity.class));
            }
        });
        binding.connexion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // refused by the check below.
                String email = binding.emailEdit.getText().toString().trim();
                String password = binding.passwordEdit.getText().toString().trim();
                if (email.length() == 0 || password.length() == 0) {
                    Toast.makeText(getApplicationContext(), "Veuillez remplir tous les champs", Toast.LENGTH_SHORT).show();
                } else {
                    connexion(email, password);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The filter accepts every request, so no listener runs against this finished activity's
        // views after it is gone.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }

    /**
     * finish takes the login screen off the back stack, so Back from the home screen does not
     * return here.
     */
    private void ouvrirAccueil() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void connexion(String email, String password) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("email", email);
            jsonBody.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The spinner and the disabled button keep a second tap from posting a duplicate request.
        // Both listeners undo this before anything else.
        binding.progress.setVisibility(View.VISIBLE);
        binding.connexion.setEnabled(false);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Constant.APIURL + "/mobile/connexion", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        binding.progress.setVisibility(View.GONE);
                        binding.connexion.setEnabled(true);
                        Log.e("RESPONSE...........", response.toString());
                        try {
                            // statut is compared as text, so a number 0 and a string "0" both mean
                            // success. Any other value shows donnee in its text form. A missing
                            // statut throws a JSONException, which is only printed, and leaves the
                            // user on the form.
                            if (!response.get("statut").toString().equals("0")) {
                                Toast.makeText(getApplicationContext(), response.get("donnee") + "", Toast.LENGTH_LONG).show();
                            } else {
                                JSONObject donnee = response.getJSONObject("donnee");
                                // If donnee lacks either key, the JSONException is only printed.
                                // The home screen does not open, and the button has already been
                                // enabled again.
                                Constant.saveMobileSessionId(donnee.getString("mobileSessionId"), getApplicationContext());
                                Constant.saveUserObject(donnee.getJSONObject("user"), getApplicationContext());
                                ouvrirAccueil();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                binding.progress.setVisibility(View.GONE);
                binding.connexion.setEnabled(true);
                NetworkResponse networkResponse = error.networkResponse;
                // Only a 400 is read as a JSON body carrying the error text in donnee. Any other
                // status, and a failure with no response at all (networkResponse null), gets the
                // connection message.
                if (networkResponse != null && networkResponse.statusCode == 400) {
                    if (networkResponse.data != null) {
                        // The bytes are decoded with the platform's default charset.
                        String errorData = new String(networkResponse.data);
                        Log.e("jsonError", errorData);
                        try {
                            // A body that is not JSON or has no donnee shows nothing; only the
                            // stack trace is printed.
                            Toast.makeText(getApplicationContext(), new JSONObject(errorData).getString("donnee"), Toast.LENGTH_LONG).show();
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
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> header = new HashMap<>();
                header.put("Content-type", "application/json");
                return header;
            }
        };
        requestQueue.add(request);
    }
}
