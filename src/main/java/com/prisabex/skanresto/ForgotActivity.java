/*
 * Lets the user request a password reset by email. The click handler checks that the field is not
 * blank, shows a Loader and calls reinitialiser, which posts {"email": ...} to the
 * reinitialiserpassword endpoint through a Volley queue that is created in onCreate and cancelled
 * and stopped in onDestroy. Both the success and error callbacks dismiss the Loader first, then
 * report the server's outcome with a toast; only a success closes the activity.
 */
package com.prisabex.skanresto;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

public class ForgotActivity extends AppCompatActivity {
    EditText emailEdit;
    Button submit;
    RequestQueue requestQueue;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.requestQueue = Volley.newRequestQueue(getApplicationContext());
        setContentView(R.layout.activity_forgot);
        this.emailEdit = findViewById(R.id.emailEdit);
        this.submit = findViewById(R.id.reinitialiserBtn);
        this.submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Trimming here rejects input made only of spaces, but reinitialiser sends the
                // text as typed, without trimming.
                if (ForgotActivity.this.emailEdit.getText().toString().trim().length() == 0) {
                    Toast.makeText(ForgotActivity.this.getApplicationContext(), "Saisir l'adresse mail", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The loader must be passed along so whichever callback runs can dismiss it.
                Loader loader = new Loader(ForgotActivity.this);
                loader.setTitle("Patientez...");
                loader.build();
                ForgotActivity.this.reinitialiser(loader);
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cancelling every pending request stops Volley from delivering a late response to
        // callbacks that would toast and finish an activity already destroyed.
        this.requestQueue.cancelAll(request -> true);
        this.requestQueue.stop();
    }

    private void reinitialiser(final Loader loader) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email", this.emailEdit.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley runs the request off the main thread and delivers either listener back on the
        // main thread.
        this.requestQueue
                .add(new JsonObjectRequest(Request.Method.POST, Constant.APIURL + "/mobile/reinitialiserpassword", jsonObject, new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        loader.dismiss();
                        Log.e("RESPONSE...........", response.toString());
                        try {
                            // statut is compared as text, so both a numeric 0 and the string "0"
                            // count as success; a missing statut throws JSONException, which is
                            // only printed, leaving the user with no message.
                            if (response.get("statut").toString().equals("0")) {
                                Toast.makeText(ForgotActivity.this.getApplicationContext(), "Un nouveau mot de passe vous à été envoyé par mail", Toast.LENGTH_LONG).show();
                                ForgotActivity.this.finish();
                                return;
                            }
                            // Any other statut, such as 1, shows the server's explanation from
                            // donnee and keeps the screen open for another try.
                            Toast.makeText(ForgotActivity.this.getApplicationContext(), response.get("donnee").toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError volleyError) {
                        loader.dismiss();
                        NetworkResponse networkResponse = volleyError.networkResponse;
                        // No response at all means the server could not be reached
                        if (networkResponse != null && networkResponse.statusCode == 400) {
                            // A 400 response without a body falls back to a generic error message.
                            if (networkResponse.data == null) {
                                Toast.makeText(ForgotActivity.this.getApplicationContext(), "Une erreur à survenue, veuillez réessayer", Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The body is decoded with the platform default charset, UTF-8 on
                            // Android.
                            String errorData = new String(networkResponse.data);
                            Log.e("jsonError", errorData);
                            try {
                                // The 400 body is expected to be JSON with a donnee field; if it
                                // is not, the exception is printed and no toast appears.
                                Toast.makeText(ForgotActivity.this.getApplicationContext(), new JSONObject(errorData).getString("donnee"), Toast.LENGTH_LONG).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Reached for any status other than 400, such as 500, and when there
                            // is no response at all, as on a timeout.
                            Toast.makeText(ForgotActivity.this.getApplicationContext(), "Verifiez votre connexion internet et réessayez", Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
                    // Replaces the request headers with a single Content-type entry declaring the
                    // body as JSON.
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-type", "application/json");
                        return headers;
                    }
                });
    }
}
