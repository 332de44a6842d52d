/*
 * Shared base for the Robolectric tests: it runs a local ServeurApi loaded with DONNEES and gives
 * helpers that drive the app as a user would. demarrerApi starts the server once, points the app's
 * API url at it and reloads the data before every test. couperApi stops the server, and the next
 * test restarts it on the same port. attendre is how a test waits for Volley, which answers on its
 * own threads: it keeps idling the main looper until a condition holds. The remaining helpers sign
 * in, pick drawer entries, type and read text, list rows and count Volley's threads.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.google.android.material.navigation.NavigationView;
import com.prisabex.skanresto.model.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import restaurantapi.Operateur;
import restaurantapi.ServeurApi;

/** The stand-in API on 127.0.0.1 with the tests' own data, fresh for each test, and what the tests share. */
@RunWith(RobolectricTestRunner.class)
public abstract class Banc {
    /**
     * Every test starts from this data. Ids in each array run from 1 in order, which utilisateur
     * relies on. The first user belongs to entreprise 1 (subvention 50, POURCENTAGE). The second
     * has no entrepriseId and an empty modePrelevement. The third belongs to entreprise 2 (500,
     * MONTANT) with a solde of 0.
     */
    static final String DONNEES = """
            {"entreprises": [
              {"id": 1, "subvention": 50, "typeSubvention": "POURCENTAGE", "forfaits": {"DEJEUNER": 1000, "DINER": 1000}},
              {"id": 2, "subvention": 500, "typeSubvention": "MONTANT", "forfaits": {"DEJEUNER": 1000}}],
             "utilisateurs": [
              {"id": 1, "nom": "Kouassi", "prenoms": "Aya", "email": "aya@prisabex.ci", "password": "skanresto",
               "matricule": "PRX-0042", "entrepriseId": 1, "modePrelevement": "AU_CHOIX", "solde": 5000},
              {"id": 2, "nom": "Traoré", "prenoms": "Moussa", "email": "moussa@exemple.ci", "password": "skanresto",
               "matricule": "EXT-0007", "modePrelevement": "", "solde": 1000},
              {"id": 3, "nom": "Koné", "prenoms": "Ali", "email": "ali@prisabex.ci", "password": "skanresto",
               "matricule": "PRX-0050", "entrepriseId": 2, "modePrelevement": "MENSUEL", "solde": 0}],
             "restaurants": [{"id": 1, "nom": "Chez Tantie Rose"}, {"id": 2, "nom": "Le Maquis du Plateau"}],
             "vendeuses": [{"id": 1, "nomPrenoms": "Awa Koné"}],
             "repas": [{"id": 1, "designation": "Attiéké poisson", "prix": 1500},
              {"id": 2, "designation": "Riz sauce graine", "prix": 1200},
              {"id": 3, "designation": "Omelette pain", "prix": 500},
              {"id": 4, "designation": "Alloco poulet", "prix": 2000}],
             "menus": [{"repasId": 1, "restaurantId": 1, "instant": "DEJEUNER", "stock": 20},
              {"repasId": 2, "restaurantId": 1, "instant": "DEJEUNER", "stock": 2},
              {"repasId": 4, "restaurantId": 1, "instant": "DEJEUNER", "date": "2020-01-06", "stock": 5},
              {"repasId": 4, "restaurantId": 1, "instant": "DINER", "stock": 5},
              {"repasId": 3, "vendeuseId": 1, "instant": "PETIT_DEJEUNER", "stock": 30}],
             "horaires": [{"restaurantId": 1, "instant": "DEJEUNER", "debut": "08h00", "fin": "11h30"}],
             "commandes": [
              {"id": 1, "utilisateurId": 1, "restaurantId": 1, "instant": "DEJEUNER", "date": "2022-03-10", "jour": "2022-03-09",
               "heure": "10:15", "total": 3000, "subvention": 1500, "salaire": 0, "portefeuille": 1500, "mobileMoney": 0,
               "lignes": [{"repasId": 1, "quantite": 2, "prix": 1500, "statut": "VALIDE"}]},
              {"id": 2, "utilisateurId": 1, "restaurantId": 1, "instant": "DEJEUNER", "date": "2022-05-02", "jour": "2022-05-02",
               "heure": "09:30", "total": 1200, "subvention": 600, "salaire": 0, "portefeuille": 0, "mobileMoney": 600,
               "lignes": [{"repasId": 2, "quantite": 1, "prix": 1200, "statut": "ATTENTE"}]}],
             "transactions": [
              {"utilisateurId": 1, "action": "CREDIT", "mode": "OM_SKAN", "montant": 5000, "date": "2022-03-01T08:00:00"},
              {"utilisateurId": 1, "action": "DEBIT", "mode": "PORTEFEUILLE", "montant": 1500, "date": "2022-03-09T10:15:00"}]}
            """;
    /**
     * Static, so one server serves every test in the JVM; null means it must be started again.
     */
    private static ServeurApi serveur;
    /**
     * Starts at 0, then keeps the port read back from the first server, so a restarted server
     * reuses it.
     */
    private static int port;

    @Before
    public void demarrerApi() throws Exception {
        // Only the first test, or the first one after couperApi, builds a server.
        if (serveur == null) {
            serveur = new ServeurApi(port, DONNEES);
            // The port is the digits between a colon and the following slash in the url; for
            // example, a url ending in ":8080/api" gives 8080.
            port = Integer.parseInt(serveur.url().replaceAll(".*:(\\d+)/.*", "$1"));
            System.setProperty("skanresto.apiurl", serveur.url());
            // The app's Constant.APIURL must equal the server url. Because the port is reused,
            // this still holds after every restart.
            assertEquals(serveur.url(), Constant.APIURL);
        }
        // Reloading before each test drops whatever an earlier test changed in the data.
        serveur.charger(DONNEES);
        // Every test starts with Operateur.IMPAYE; operateurPaye swaps it for one that accepts.
        serveur.setOperateur(Operateur.IMPAYE);
    }

    /** Stops the stand-in until the next test starts it again on the same port. */
    static void couperApi() {
        serveur.arreter();
        // Null makes the next demarrerApi build a new server on the saved port.
        serveur = null;
    }

    static ServeurApi api() {
        return serveur;
    }

    /** An operator that takes every payment: it exists among the tests alone. */
    static void operateurPaye() {
        // The lambda ignores mode, number, code and amount and returns true for every payment.
        serveur.setOperateur((mode, numero, code, montant) -> true);
    }

    static JSONObject utilisateur(int id) throws Exception {
        JSONArray utilisateurs = serveur.donnees().getJSONArray("utilisateurs");
        // The index is id - 1, so id 1 gives the first entry. This holds only while users stay
        // listed in id order from 1.
        return utilisateurs.getJSONObject(id - 1);
    }

    static Context contexte() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (Volley answers from its own threads). */
    static void attendre(BooleanSupplier condition) {
        attendre(condition, () -> "condition not met in time");
    }

    static void attendre(BooleanSupplier condition, Supplier<String> message) {
        long fin = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < fin) {
            // Idling runs what Volley has posted to the main looper, and the 10 ms sleep gives its
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs even when the condition held at once, so attendre(() -> true) simply
        // flushes pending main-loop work. After the deadline, the assertion fails with the
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message.get(), condition.getAsBoolean());
    }

    static void attendreToast(String texte) {
        // Only the latest toast is compared, so an earlier matching toast no longer counts once
        // another has shown.
        attendre(() -> texte.equals(ShadowToast.getTextOfLatestToast()), () -> "toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** Signs in through LoginActivity, as a user does. */
    static void connecter(String email) {
        connecter(email, "skanresto");
    }

    static void connecter(String email, String motDePasse) {
        // The session is cleared first; otherwise LoginActivity's onCreate would find a session
        // and skip its form.
        Constant.removeMobileSessionId(contexte());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        saisir(login, R.id.emailEdit, email);
        saisir(login, R.id.passwordEdit, motDePasse);
        login.findViewById(R.id.connexion).performClick();
        // Success shows up as a stored session id. A refused password leaves it null, and the wait
        // fails after 15 seconds.
        attendre(() -> Constant.getMobileSessionId(contexte()) != null);
        // Drops the intent to MainActivity that a successful sign-in starts.
        suivante(login);
    }

    /** Signs in, opens MainActivity and picks an entry of its drawer. */
    static MainActivity ecran(String email, int entree) {
        connecter(email);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // naviguer idles the looper, so the chosen screen is shown by the time this returns.
        naviguer(main, entree);
        return main;
    }

    /** Picks an entry of MainActivity's drawer. */
    static void naviguer(MainActivity main, int entree) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(entree, 0);
        // Idling applies the fragment commit and also runs any answer that has already been
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of MainActivity's drawer and shows its screen at once, before any answer can arrive. */
    static void quitter(MainActivity main, int entree) {
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(entree, 0);
        // Only the fragment transaction is applied; other queued main-loop work does not run, so
        // no answer reaches the screen being left.
        main.getSupportFragmentManager().executePendingTransactions();
    }

    /** Volley's dispatcher threads alive now: those of a stopped queue end. */
    static int filsVolley() {
        int n = 0;
        for (Thread fil : Thread.getAllStackTraces().keySet()) {
            // Dispatcher threads are matched by type, whatever queue they belong to, so the count
            // covers every live queue.
            if (fil instanceof NetworkDispatcher || fil instanceof CacheDispatcher) {
                n++;
            }
        }
        return n;
    }

    static void saisir(Activity activite, int id, String texte) {
        ((EditText) activite.findViewById(id)).setText(texte);
    }

    static void saisir(View racine, int id, String texte) {
        ((EditText) racine.findViewById(id)).setText(texte);
    }

    static String texte(View racine, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) racine.findViewById(id)).getText().toString();
    }

    /** A field of the app's object, read to know that an answer has arrived. */
    static Object champ(Object objet, String nom) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses. A
            // missing field ends in an AssertionError.
            java.lang.reflect.Field champ = objet.getClass().getDeclaredField(nom);
            champ.setAccessible(true);
            return champ.get(objet);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Intent suivante(Activity activite) {
        // Returns null when no activity was started, which validerSansChoix relies on.
        return shadowOf(activite).getNextStartedActivity();
    }

    /** Lays the list out and gives its rows. */
    static List<View> lignes(RecyclerView liste) {
        // Until it is measured and laid out, a RecyclerView has no row children. With this 1080 by
        // 5000 pixel size, only the rows that fit become children.
        liste.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        liste.layout(0, 0, 1080, 5000);
        List<View> lignes = new ArrayList<>();
        for (int i = 0; i < liste.getChildCount(); i++) {
            lignes.add(liste.getChildAt(i));
        }
        return lignes;
    }

    /** Every text shown under the view, one line each. */
    static String textes(View vue) {
        // A hidden view, whether INVISIBLE or GONE, adds nothing, and neither do any of its
        // children.
        if (vue.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (vue instanceof TextView) {
            // EditText and Button are TextViews too, so their text is included; a TextView's own
            // children are not visited.
            return ((TextView) vue).getText() + "\n";
        }
        StringBuilder s = new StringBuilder();
        if (vue instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
                s.append(textes(((ViewGroup) vue).getChildAt(i)));
            }
        }
        return s.toString();
    }
}
