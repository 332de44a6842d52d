package com.prisabex.skanresto;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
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
        setContentView((int) R.layout.activity_forgot);
        this.emailEdit = (EditText) findViewById(R.id.emailEdit);
        this.submit = (Button) findViewById(R.id.reinitialiserBtn);
        this.submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ForgotActivity.this.emailEdit.getText().toString().trim().length() == 0) {
                    Toast.makeText(ForgotActivity.this.getApplicationContext(), "Saisir l'adresse mail", 0).show();
                    return;
                }
                Loader loader = new Loader(ForgotActivity.this);
                loader.setTitle("Patientez...");
                loader.build();
                ForgotActivity.this.reinitialiser(loader);
            }
        });
    }

    protected void onDestroy() {
        super.onDestroy();
        this.requestQueue.cancelAll(request -> true);
        this.requestQueue.stop();
    }

    private void reinitialiser(final Loader loader) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("email",  String.valueOf(this.emailEdit.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.requestQueue
                .add(new JsonObjectRequest(1,  Constant.APIURL + "/mobile/reinitialiserpassword", jsonObject, new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject jSONObject) {
                        loader.dismiss();
                        Log.e("RESPONSE...........", jSONObject.toString());
                        try {
                            if (jSONObject.get("statut").toString().equals("0")) {
                                Toast.makeText(ForgotActivity.this.getApplicationContext(), "Un nouveau mot de passe vous à été envoyé par mail", 1).show();
                                ForgotActivity.this.finish();
                                return;
                            }
                            Toast.makeText(ForgotActivity.this.getApplicationContext(), jSONObject.get("donnee").toString(), 0).show();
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
                            if (networkResponse.data == null) {
                                Toast.makeText(ForgotActivity.this.getApplicationContext(), "Une erreur à survenue, veuillez réessayer", 1).show();
                                return;
                            }
                            String str = new String(networkResponse.data);
                            Log.e("jsonError", str);
                            try {
                                Toast.makeText(ForgotActivity.this.getApplicationContext(), new JSONObject(str).getString("donnee"), 1).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(ForgotActivity.this.getApplicationContext(), "Verifiez votre connexion internet et réessayez", 1).show();
                        }
                    }
                }) {
                    public Map<String, String> getHeaders() {
                        Map<String, String> hashMap = new HashMap<>();
                        hashMap.put("Content-type", "application/json");
                        return hashMap;
                    }
                });
    }
}
