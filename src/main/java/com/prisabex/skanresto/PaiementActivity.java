/*
 * Shows the recap of a meal order, works out how much will be charged once the subsidy and the
 * remaining amount (montantRestant) are applied, and submits the order with the chosen payment
 * mode. onCreate reads the meals and amounts from the intent extras. rechercherInfoRecap then
 * builds the order lines and fills prixGlobal, subventionTotal and montantPrel. One visibility
 * rule, run at start, on the subsidy checkbox and on the order button, decides whether the payment
 * section is needed. The order button calls effectuerPaiement to post the order; when the server
 * answers with a title that is neither final nor an error, a Timer calls rechercherEtatPaiement
 * repeatedly until the payment is confirmed or refused, or the countdown ends, and onDestroy
 * cancels that timer and every pending request.
 */
package com.prisabex.skanresto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.google.android.material.textfield.TextInputEditText;
import com.prisabex.skanresto.adapter.RepasAdapter;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Emplacement;
import com.prisabex.skanresto.model.Loader;
import com.prisabex.skanresto.model.Repas;
import com.prisabex.skanresto.model.Type;
import com.prisabex.skanresto.model.Vendeuse_Restaurant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaiementActivity extends AppCompatActivity {
	private RecyclerView repasRecyclerView;
	private RepasAdapter adapter;
	/**
	 * Order lines sent to the server, one object per meal holding repasId and quantite, rebuilt by
	 * rechercherInfoRecap.
	 */
	JSONArray commandes;
	TextView montantCommandeTv;
	TextView montantPreleverTv;
	TextView subventionTv;
	LinearLayout validerLayout;
	Vendeuse_Restaurant vendeuse_restaurant;
	RadioButton om;
	RadioButton momo;
	RadioButton portefeuille;
	RadioGroup radioGr;
	TextInputEditText code;
	TextInputEditText numero;
	LinearLayout codeLayout;
	LinearLayout numeroLayout;
	/**
	 * Sent as modePaiement and set only by the radio group, to OM_SKAN, MOMO_SKAN or PORTEFEUILLE;
	 * while it is empty the order is refused whenever the payment section is shown.
	 */
	String operateur = "";
	Button commander;
	Button genererCodeBtn;
	LinearLayout sectionpaiement;
	/**
	 * Polling timer started by effectuerPaiement; rechercherEtatPaiement cancels it and resets it
	 * to null on a final answer, and onDestroy cancels it.
	 */
	Timer timerValidation = null;
	private RequestQueue queue;
	private Integer montantRestant = null;
	/**
	 * Sum of the meal prices, grown with += in rechercherInfoRecap, so that method must run once
	 * per activity or the total is counted twice.
	 */
	private Integer prixGlobal = 0;
	private String typeSubvention = "";
	private Integer subvention = null;
	/**
	 * Subsidy as an amount of money, derived from subvention according to typeSubvention; for a
	 * fixed subsidy it is also grown with +=.
	 */
	private Integer subventionTotal = 0;
	CheckBox utiliserSubventionTv;
	private long mLastClickTime = 0;
	/**
	 * Order date from the extras, sent unchanged as date in the payment request.
	 */
	String date = "";
	/**
	 * Amount to be charged; it feeds the payment section rule and is recomputed when the subsidy
	 * checkbox changes.
	 */
	private Integer montantPrel = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_paiement);
		queue = Volley.newRequestQueue(getApplicationContext());
		repasRecyclerView = findViewById(R.id.repasRecyclerView);
		getSupportActionBar().setElevation(0);
		montantCommandeTv = findViewById(R.id.montantCommande);
		montantPreleverTv = findViewById(R.id.montantPayer);
		subventionTv = findViewById(R.id.subventionTv);
		validerLayout = findViewById(R.id.validerLayout);
		utiliserSubventionTv = findViewById(R.id.utiliserSubvention);

		om = findViewById(R.id.om);
		momo = findViewById(R.id.momo);
		portefeuille = findViewById(R.id.portefeuille);
		radioGr = findViewById(R.id.radiogroup);

		code = findViewById(R.id.code);
		numero = findViewById(R.id.numero);

		codeLayout = findViewById(R.id.codelayout);
		numeroLayout = findViewById(R.id.numerolayout);

		commander = findViewById(R.id.valider);
		genererCodeBtn = findViewById(R.id.genererCodeBtn);
		sectionpaiement = findViewById(R.id.sectionpaiement);
		// The extras must be present because getExtras() is used directly; Bundle.getInt gives 0
		// when the subvention or montantRestant key is absent.
		List<Repas> repas = (List<Repas>) getIntent().getExtras().getSerializable("listeRepas");
		String instant = getIntent().getExtras().getString("instant");
		date = getIntent().getExtras().getString("date");
		typeSubvention = getIntent().getExtras().getString("typeSubvention");
		subvention = getIntent().getExtras().getInt("subvention");
		montantRestant = getIntent().getExtras().getInt("montantRestant");
		// Must run before the visibility check below, which reads the montantPrel set here.
		rechercherInfoRecap(repas, true);

		adapter = new RepasAdapter(this, repas, Emplacement.PAIEMENT);
		repasRecyclerView.setAdapter(adapter);
		repasRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		// Its type later decides whether effectuerPaiement sends the id as restaurantId or as
		// vendeuseId.
		vendeuse_restaurant = (Vendeuse_Restaurant) getIntent().getExtras().getSerializable("vendeuse_restaurant");

		JSONObject jo = Constant.getUserObject(getApplicationContext());
		try {
			// Hides the payment section when associeEntreprise is true, the modePrelevement is not
			// AU_CHOIX or nothing is left to pay, and montantRestant covers montantPrel (or
			// subvention is null); e.g. montantRestant 1000 with montantPrel 800 hides it, while
			// 500 would show it. A JSON error such as a missing key leaves the visibility
			// unchanged.
			if (jo.getBoolean("associeEntreprise")
					&& ((jo.getString("modePrelevement") == null) || !jo.getString("modePrelevement").equals("AU_CHOIX")
							|| montantPrel == 0)
					&& (subvention == null || (montantRestant >= montantPrel))) {
				sectionpaiement.setVisibility(View.GONE);
			} else {
				sectionpaiement.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}

		// The checkbox state alone decides whether the subsidy is deducted from montantPrel.
		utiliserSubventionTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (utiliserSubventionTv.isChecked()) {
					changerEtatUtilisationSubvention(true);
				} else {
					changerEtatUtilisationSubvention(false);
				}
			}
		});

		genererCodeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the dialer prefilled with the code rather than calling it; Uri.encode is
				// needed because a raw '#' in a tel URI would be read as the start of a fragment
				// and cut the number.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + Uri.encode("#144*82#")));
				startActivity(intent);
			}
		});

		commander.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				JSONObject jo = Constant.getUserObject(getApplicationContext());
				try {
					// Same rule as at start; when it holds, no operator, number or code is checked
					// and the order goes straight out, possibly with an empty operateur.
					if (jo.getBoolean("associeEntreprise")
							&& ((jo.getString("modePrelevement") == null)
									|| !jo.getString("modePrelevement").equals("AU_CHOIX") || montantPrel == 0)
							&& (subvention == null || (montantRestant >= montantPrel))) {
						final Loader loader = new Loader(PaiementActivity.this);
						loader.setTitle("En cours...");
						loader.build();
						Log.e("EX", "Val");
						effectuerPaiement(loader, operateur, code.getText().toString().trim(),
								numero.getText().toString().trim(), commandes, instant);
					} else {
						// Checks run in order: an operator first, then a number for OM_SKAN and
						// MOMO_SKAN, then a code for OM_SKAN only; PORTEFEUILLE needs neither
						// field.
						if (operateur.length() == 0) {
							Toast toast = Toast.makeText(getApplicationContext(), "Selectionnez l'operateur",
									Toast.LENGTH_LONG);
							toast.show();
						} else if ((operateur.equals("OM_SKAN") || operateur.equals("MOMO_SKAN"))
								&& numero.getText().toString().trim().isEmpty()) {
							Toast toast = Toast.makeText(getApplicationContext(), "Saisir le numero",
									Toast.LENGTH_LONG);
							toast.show();
						} else if (operateur.equals("OM_SKAN") && code.getText().toString().trim().isEmpty()) {
							Toast toast = Toast.makeText(getApplicationContext(), "Saisir le code svp",
									Toast.LENGTH_LONG);
							toast.show();
						} else {
							// Hiding and disabling the button prevents a second submission while
							// the request runs; both listeners in effectuerPaiement turn it back
							// on.
							commander.setVisibility(View.GONE);
							commander.setEnabled(false);
							final Loader loader = new Loader(PaiementActivity.this);
							loader.setTitle("Patientez...");
							loader.build();
							effectuerPaiement(loader, operateur, code.getText().toString().trim(),
									numero.getText().toString().trim(), commandes, instant);
						}

					}
				} catch (Exception e) {
				}
			}
		});

		radioGr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each choice shows only the fields its validation needs (code and number for
				// OM_SKAN, number for MOMO_SKAN, none otherwise) and marks the chosen button with
				// the selected background.
				if (om.isChecked()) {
					codeLayout.setVisibility(View.VISIBLE);
					numeroLayout.setVisibility(View.VISIBLE);
					om.setBackgroundResource(R.drawable.repas_selected_bg);
					momo.setBackgroundColor(getResources().getColor(R.color.screen_background));
					portefeuille.setBackgroundColor(getResources().getColor(R.color.screen_background));
					operateur = "OM_SKAN";
				} else if (momo.isChecked()) {
					codeLayout.setVisibility(View.GONE);
					numeroLayout.setVisibility(View.VISIBLE);
					om.setBackgroundColor(getResources().getColor(R.color.screen_background));
					portefeuille.setBackgroundColor(getResources().getColor(R.color.screen_background));
					momo.setBackgroundResource(R.drawable.repas_selected_bg);
					operateur = "MOMO_SKAN";
				} else {
					codeLayout.setVisibility(View.GONE);
					numeroLayout.setVisibility(View.GONE);
					om.setBackgroundColor(getResources().getColor(R.color.screen_background));
					momo.setBackgroundColor(getResources().getColor(R.color.screen_background));
					portefeuille.setBackgroundResource(R.drawable.repas_selected_bg);
					operateur = "PORTEFEUILLE";
				}
			}
		});
	}

	/**
	 * Recomputes montantPrel from the full price, without montantRestant. When the box is checked
	 * and the subsidy is non-zero it is prixGlobal - subventionTotal clamped at 0; otherwise it is
	 * prixGlobal. E.g. a price of 2000 and a subsidy of 2500 give montantPrel 0 and a shown
	 * subsidy of 2000, because the shown subsidy is capped at the price. The payment section rule
	 * is then rerun with the new amount.
	 */
	private void changerEtatUtilisationSubvention(Boolean utiliser) {
		if (utiliser && (subventionTotal != 0)) {
			montantPrel = (prixGlobal - subventionTotal);
			montantPrel = (montantPrel < 0) ? 0 : montantPrel;
			montantPreleverTv.setText(montantPrel + " FCFA");
			if (subventionTotal > prixGlobal) {
				subventionTv.setText(prixGlobal + " FCFA");
			} else {
				subventionTv.setText(subventionTotal + " FCFA");
			}
		} else {
			montantPrel = prixGlobal;
			subventionTv.setText(0 + " FCFA");
			montantPreleverTv.setText(montantPrel + " FCFA");
		}
		JSONObject jo = Constant.getUserObject(getApplicationContext());
		try {
			if (jo.getBoolean("associeEntreprise")
					&& ((jo.getString("modePrelevement") == null) || !jo.getString("modePrelevement").equals("AU_CHOIX")
							|| montantPrel == 0)
					&& (subvention == null || (montantRestant >= montantPrel))) {
				sectionpaiement.setVisibility(View.GONE);
			} else {
				sectionpaiement.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Builds commandes from the meals, adding each getPrix() to prixGlobal, then derives
	 * subventionTotal and the amount to charge, and fills the three amount views.
	 */
	private void rechercherInfoRecap(List<Repas> list, Boolean initialisation) {
		commandes = new JSONArray();
		for (Repas r : list) {
			try {
				JSONObject jo = new JSONObject();
				jo.put("repasId", r.getId());
				jo.put("quantite", r.getQuantite());
				commandes.put(jo);
				prixGlobal += r.getPrix();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (subvention != null) {
			// POURCENTAGE treats subvention as a percentage of the price, using integer division,
			// e.g. 1250 * 15 / 100 = 187; any other type adds subvention as a fixed amount.
			if (typeSubvention.equals("POURCENTAGE")) {
				subventionTotal = prixGlobal * subvention / 100;
			} else {
				subventionTotal += subvention;
				Log.e("SUBV", "" + subventionTotal);
			}
		}

		Integer m = 0;
		// When montantRestant cannot cover the price after subsidy, only the shortfall is charged:
		// price 2000, subsidy 500 and montantRestant 1000 give m = 1500 - 1000 = 500.
		if (subvention != null && montantRestant < (prixGlobal - subventionTotal)) {
			m = (prixGlobal - subventionTotal) - montantRestant;
			m = m <= 0 ? 0 : m;
			montantPrel = m;
		} else if (subvention != null && (montantRestant >= (prixGlobal - subventionTotal))) {
			Log.e("PRIX_TO", "" + prixGlobal);
			Log.e("SUBV_TO", "" + subventionTotal);

			m = (prixGlobal - subventionTotal) <= 0 ? 0 : (prixGlobal - subventionTotal);
			montantPrel = m <= 0 ? 0 : m;
			m = (montantRestant < m) ? (m - montantRestant) : m;
		} else {
			// Reached only when subvention is null, in which case the full price is charged.
			m = prixGlobal;
			montantPrel = m;
		}

		montantCommandeTv.setText(prixGlobal + " FCFA");
		montantPreleverTv.setText(m + " FCFA");
		// The shown subsidy never exceeds the order price.
		if (subventionTotal > prixGlobal) {
			subventionTv.setText(prixGlobal + " FCFA");
		} else {
			subventionTv.setText(subventionTotal + " FCFA");
		}
		// The checkbox is offered only when there is a subsidy to apply.
		if (subventionTotal != 0) {
			utiliserSubventionTv.setVisibility(View.VISIBLE);
		} else {
			utiliserSubventionTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Posts the order and payment details to enregistrerCommande. A statut other than "0" is an
	 * error, and its donnee.message is shown. With statut "0", donnee.titre CONFIRMATION opens
	 * CommandeSuccessActivity and finishes this screen; ECHEC_PAIEMENT and REPASINDISPONIBLE show
	 * a message; any other title starts polling.
	 */
	private void effectuerPaiement(final Loader loader, String modePaiement, String code, String numero,
			JSONArray commandes, String instant) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("commandes", commandes);
			// Exactly one of restaurantId and vendeuseId carries the id, chosen by comparing enum
			// names; with org.json, put with a null value removes the key, so the other key is
			// left out of the body.
			if (vendeuse_restaurant.getType().name().equals(Type.RESTAURANT.name())) {
				jo.put("restaurantId", vendeuse_restaurant.getId());
				jo.put("vendeuseId", null);
			} else {
				jo.put("vendeuseId", vendeuse_restaurant.getId());
				jo.put("restaurantId", null);
			}

			// code goes out as token and numero as numeroPaiement; both can be empty for
			// PORTEFEUILLE or when the payment section was skipped.
			jo.put("token", code);
			jo.put("date", date);
			jo.put("modePaiement", modePaiement);
			jo.put("numeroPaiement", numero);
			jo.put("instant", instant);
			jo.put("utiliserSubvention", utiliserSubventionTv.isChecked());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
				Constant.APIURL + "/mobile/enregistrerCommande",
				jo,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject reponse) {
						// The button is restored before the answer is read, whatever the outcome,
						// including the one that starts polling.
						commander.setEnabled(true);
						commander.setVisibility(View.VISIBLE);
						Log.e("RET_PAIEMENT...........", reponse.toString());
						try {
							if (!reponse.get("statut").toString().equals("0")) {
								loader.dismiss();
								JSONObject jo = (JSONObject) reponse.get("donnee");
								Toast.makeText(getApplicationContext(), jo.getString("message"), Toast.LENGTH_SHORT)
										.show();
							} else {
								JSONObject jo = (JSONObject) reponse.get("donnee");
								if (jo.getString("titre").equals("CONFIRMATION")) {
									loader.dismiss();
									Intent intent = new Intent(PaiementActivity.this, CommandeSuccessActivity.class);
									startActivity(intent);
									finish();
								} else if (jo.getString("titre").equals("ECHEC_PAIEMENT")) {
									loader.dismiss();
									Toast.makeText(getApplicationContext(), jo.getString("message"), Toast.LENGTH_SHORT)
											.show();
								} else if (jo.getString("titre").equals("REPASINDISPONIBLE")) {
									loader.dismiss();
									Toast.makeText(getApplicationContext(), "Erreur quantité", Toast.LENGTH_SHORT)
											.show();
								} else {
									// The loader stays open while polling; rechercherEtatPaiement
									// or the end of the countdown dismisses it.
									loader.setTitle("Validation...");
									// poll the payment status every 5 s until the countdown reaches 0
									final Timer timer = new Timer();
									timerValidation = timer;
									// The first check runs after 1000 ms, then one every 5000 ms,
									// while time counts down from 5 to 0. That allows at most six
									// checks, the last about 26 s after the answer, unless a final
									// status cancels the timer first.
									timerValidation.schedule(new TimerTask() {
										int time = 5;

										@Override
										public void run() {
											rechercherEtatPaiement(loader);
											if (time == 0) {
												loader.dismiss();
												timer.cancel();
											}
											Log.e("TIME", "" + time);
											time--;
										}
									}, 1000, 5000);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loader.dismiss();
						commander.setEnabled(true);
						commander.setVisibility(View.VISIBLE);
						// Only a 400 response with a body is parsed, and its donnee string is
						// shown; any other failure, timeouts included, gets a generic message.
						if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
							NetworkResponse response = error.networkResponse;
							if (response != null && response.data != null) {
								try {
									String res = new String(response.data);
									Log.e("jsonError", res);
									JSONObject reponse = new JSONObject(res);
									Log.e("ERROR", reponse.toString());
									Toast.makeText(getApplicationContext(), reponse.getString("donnee"),
											Toast.LENGTH_LONG).show();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer",
										Toast.LENGTH_LONG)
										.show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer",
									Toast.LENGTH_LONG).show();
						}
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {

				Map<String, String> param = new HashMap<>();
				param.put("Content-type", "application/json");
				// Every request carries the session id as a bearer token, read from Constant each
				// time the headers are built.
				param.put("Authorization", "Bearer " + Constant.getMobileSessionId(getApplicationContext()));
				return param;
			}
		};
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(jsonObjectRequest);
	}

	private void enregistrerCommande(final Loader loader, JSONArray commandes, Vendeuse_Restaurant vendeuse_restaurant,
			String instant) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("commandes", commandes);
			if (vendeuse_restaurant.getType().name().equals(Type.RESTAURANT.name())) {
				jo.put("restaurantId", vendeuse_restaurant.getId());
			} else {
				jo.put("restaurantId", null);
			}
			jo.put("token", "");
			jo.put("instant", instant);
			jo.put("modePaiement", "");
			jo.put("numeroPaiement", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
				Constant.APIURL + "/mobile/enregistrerCommande",
				jo,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject reponse) {
						loader.dismiss();
						Log.e("RESPONSE...........", reponse.toString());
						try {
							if (!reponse.get("statut").toString().equals("0")) {
								Toast.makeText(getApplicationContext(), reponse.get("donnee").toString(),
										Toast.LENGTH_SHORT).show();
							} else {
								Intent intent = new Intent(PaiementActivity.this, CommandeSuccessActivity.class);
								startActivity(intent);
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						loader.dismiss();
						if (error.networkResponse != null) {
							Log.e("NET_RESPONSE_STATUS", String.valueOf(error.networkResponse.statusCode));
						}
						if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
							NetworkResponse response = error.networkResponse;
							if (response != null && response.data != null) {
								try {
									String res = new String(response.data);
									Log.e("jsonError", res);
									JSONObject reponse = new JSONObject(res);
									Toast.makeText(getApplicationContext(), reponse.getString("donnee"),
											Toast.LENGTH_LONG).show();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer",
										Toast.LENGTH_LONG)
										.show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez",
									Toast.LENGTH_LONG).show();
						}
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {

				Map<String, String> param = new HashMap<>();
				param.put("Content-type", "application/json");
				param.put("Authorization", "Bearer " + Constant.getMobileSessionId(getApplicationContext()));
				return param;
			}
		};
		queue.add(jsonObjectRequest);
	}

	/**
	 * Asks verifierstatutpaiement for the payment state with no body, so the request carries only
	 * the bearer header. A final answer (an error statut, CONFIRMATION or ECHEC_PAIEMENT) cancels
	 * timerValidation and sets it to null, so later responses and onDestroy do not cancel it
	 * again. Any other title just logs and waits for the next tick.
	 */
	private void rechercherEtatPaiement(final Loader loader) {

		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
				Constant.APIURL + "/mobile/verifierstatutpaiement",
				null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject reponse) {
						Log.e("*****INFO...........", reponse.toString());
						try {
							if (!reponse.get("statut").toString().equals("0")) {
								if (timerValidation != null) {
									timerValidation.cancel();
									timerValidation = null;
								}
								loader.dismiss();
								JSONObject jo = (JSONObject) reponse.get("donnee");
								Toast.makeText(getApplicationContext(), jo.getString("message"), Toast.LENGTH_SHORT)
										.show();
							} else {
								JSONObject jo = (JSONObject) reponse.get("donnee");
								if (jo.getString("titre").equals("CONFIRMATION")) {
									if (timerValidation != null) {
										timerValidation.cancel();
										timerValidation = null;
									}
									loader.dismiss();
									Intent intent = new Intent(PaiementActivity.this, CommandeSuccessActivity.class);
									startActivity(intent);
									finish();
								} else if (jo.getString("titre").equals("ECHEC_PAIEMENT")) {
									if (timerValidation != null) {
										timerValidation.cancel();
										timerValidation = null;
									}
									loader.dismiss();
									Toast.makeText(getApplicationContext(), jo.getString("message"), Toast.LENGTH_SHORT)
											.show();
								} else {
									Log.e("VALIDATION", "En attente de validation");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors show a toast but do not stop the timer, so polling continues
						// until the countdown ends.
						if (error.networkResponse != null && error.networkResponse.statusCode == 400) {
							NetworkResponse response = error.networkResponse;
							if (response != null && response.data != null) {
								try {
									String res = new String(response.data);
									Log.e("jsonError", res);
									JSONObject reponse = new JSONObject(res);
									Toast.makeText(getApplicationContext(), reponse.getString("donnee"),
											Toast.LENGTH_LONG).show();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							} else {
								Toast.makeText(getApplicationContext(), "Une erreur à survenue, veuillez réessayer",
										Toast.LENGTH_LONG)
										.show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "Verifiez votre connexion internet et réessayez",
									Toast.LENGTH_LONG).show();
						}
					}
				}) {
			@Override
			public Map<String, String> getHeaders() {

				Map<String, String> param = new HashMap<>();
				param.put("Content-type", "application/json");
				param.put("Authorization", "Bearer " + Constant.getMobileSessionId(getApplicationContext()));
				return param;
			}
		};
		jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		queue.add(jsonObjectRequest);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops polling and cancels queued or in-flight requests, so that no listener starts an
		// activity or shows a toast after this screen is gone; the queue is then stopped, since
		// onCreate created it for this activity.
		if (timerValidation != null) {
			timerValidation.cancel();
		}
		queue.cancelAll(request -> true);
		queue.stop();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar's Up arrow just finishes this screen without building a new intent.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
