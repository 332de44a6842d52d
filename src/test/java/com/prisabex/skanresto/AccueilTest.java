/*
 * Drives the home screen end to end, through a real sign-in against the local API loaded with
 * DONNEES. accueil signs in and builds MainActivity. affiche flushes the main looper before
 * reading the container, and vendeurs reads the rows of the list. The tests cover drawer
 * navigation and sign-out, the restaurant and seller tabs, and answers that arrive late or after a
 * screen is left. They also cover Volley thread cleanup, the moment chooser and a session the API
 * rejects.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.prisabex.skanresto.model.ChoixInstantPopup;
import com.prisabex.skanresto.model.Constant;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccueilTest extends Banc {
    private MainActivity accueil() {
        connecter("aya@prisabex.ci");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment affiche(MainActivity main) {
        // attendre with an always-true condition just runs the pending main-loop work once, so any
        // committed fragment transaction has been applied.
        attendre(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<View> vendeurs(MainActivity main) {
        return lignes((RecyclerView) main.findViewById(R.id.restaurant_vendeuse_recyclerview));
    }

    @Test
    public void chaqueEntreeDuMenuAfficheSonEcranEtLaDeconnexionEffaceLaSession() {
        MainActivity main = accueil();
        assertTrue(affiche(main) instanceof HomeFragment);
        NavigationView menu = main.findViewById(R.id.navigationView);
        // Each row holds a drawer item id, the fragment class it must show and the title it must
        // set. Accueil comes last, so coming back home is checked after leaving it.
        Object[][] entrees = {{R.id.nav_historique, HistoriqueFragment.class, "Historique"},
                {R.id.nav_portefeuille, PortefeuilleFragment.class, "Portefeuille"},
                {R.id.nav_statistiques, StatistiquesFragment.class, "Statistiques"},
                {R.id.nav_identifiants, IdentifiantsFragment.class, "Identifiants"},
                {R.id.nav_accueil, HomeFragment.class, "Accueil"}};
        for (Object[] entree : entrees) {
            menu.getMenu().performIdentifierAction((Integer) entree[0], 0);
            assertEquals(entree[1], affiche(main).getClass());
            assertEquals(entree[2], texte(main.getWindow().getDecorView(), R.id.title));
        }
        main.findViewById(R.id.qrcode).performClick();
        assertTrue(affiche(main) instanceof CodeQRFragment);

        menu.getMenu().performIdentifierAction(R.id.nav_deconnexion, 0);
        assertNull(Constant.getMobileSessionId(contexte()));
        // After the session is cleared, the last started intent must target LoginActivity.
        assertEquals(LoginActivity.class.getName(), suivante(main).getComponent().getClassName());
    }

    @Test
    public void lAccueilListeLesRestaurantsPuisLesVendeuses() {
        MainActivity main = accueil();
        // Two rows are expected because DONNEES has two restaurants. The seller tab then shows one
        // row, the single vendeuse.
        attendre(() -> vendeurs(main).size() == 2);
        assertEquals("Chez Tantie Rose", texte(vendeurs(main).get(0), R.id.designation));
        assertEquals("Le Maquis du Plateau", texte(vendeurs(main).get(1), R.id.designation));

        main.findViewById(R.id.vendeuse).performClick();
        attendre(() -> vendeurs(main).size() == 1);
        assertEquals("Awa Koné", texte(vendeurs(main).get(0), R.id.designation));
    }

    /** A list asked for while the other is still awaited: only the last one asked shows. */
    @Test
    public void changerDOngletAvantLaReponseNeMontreQueLaDerniereListe() throws Exception {
        MainActivity main = accueil();
        attendre(() -> vendeurs(main).size() == 2);
        main.findViewById(R.id.resto).performClick();
        main.findViewById(R.id.vendeuse).performClick();
        // The sleep lets both answers reach the main looper before it is idled. The test then
        // checks which list wins, not the order in which the answers came.
        Thread.sleep(1000);
        attendre(() -> vendeurs(main).size() == 1, () -> "rows: " + vendeurs(main).size());
        assertEquals("Awa Koné", texte(vendeurs(main).get(0), R.id.designation));
    }

    /** Answers (here refusals, the API being down) to screens already left are dropped. */
    @Test
    public void lesReponsesAUnEcranQuitteSontIgnorees() throws Exception {
        MainActivity main = accueil();
        attendre(() -> vendeurs(main).size() == 2);
        // From here on every request fails. Any toast raised by a failed answer would break the
        // zero count at the end.
        couperApi();
        main.findViewById(R.id.vendeuse).performClick();
        // quitter switches screens without idling the looper, so the failure cannot arrive while
        // the seller list is still on screen.
        quitter(main, R.id.nav_statistiques);
        quitter(main, R.id.nav_identifiants);
        Thread.sleep(1000);
        attendre(() -> true);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Each screen asks through one queue of its own, whose threads end with the screen. */
    @Test
    public void lesEcransNeLaissentAucunFilDeRequetes() {
        connecter("aya@prisabex.ci");
        // The baseline is counted after sign-in, so the login screen's queue threads are part of
        // it.
        int avant = filsVolley();
        ActivityController<MainActivity> ecran = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = ecran.get();
        for (int i = 0; i < 3; i++) {
            attendre(() -> vendeurs(main).size() == 2);
            main.findViewById(R.id.vendeuse).performClick();
            attendre(() -> vendeurs(main).size() == 1);
            main.findViewById(R.id.resto).performClick();
        }
        // Picking the same entry twice builds a fresh screen each time, replacing the previous
        // one.
        naviguer(main, R.id.nav_statistiques);
        naviguer(main, R.id.nav_statistiques);
        // The whole lifecycle runs down here. The thread count must then fall back to the baseline
        // within attendre's 15 seconds.
        ecran.pause().stop().destroy();
        attendre(() -> filsVolley() <= avant, () -> "threads left: " + (filsVolley() - avant));
    }

    @Test
    public void leChoixDuMomentOuvreLeMenuDuVendeurPourCeMomentEtCeJour() {
        MainActivity main = accueil();
        attendre(() -> vendeurs(main).size() == 2);
        vendeurs(main).get(0).performClick();
        // Clicking the first row opens a ChoixInstantPopup, read back as the most recent dialog.
        ChoixInstantPopup choix = (ChoixInstantPopup) ShadowDialog.getLatestDialog();
        choix.getDejeuner().performClick();
        choix.getValider().performClick();
        Intent intent = suivante(main);
        assertEquals(ListeRepasActivity.class.getName(), intent.getComponent().getClassName());
        // The chosen moment travels as the string extra named instant.
        assertEquals("DEJEUNER", intent.getStringExtra("instant"));

        ListeRepasActivity liste = Robolectric.buildActivity(ListeRepasActivity.class, intent).setup().get();
        RecyclerView repas = liste.findViewById(R.id.repasRecyclerView);
        // Restaurant 1 has three DEJEUNER menu entries in DONNEES. The one bound to a fixed date
        // is not expected, and the DINER entry has another instant, so two rows remain.
        attendre(() -> lignes(repas).size() == 2);
        assertEquals("Attiéké poisson", texte(lignes(repas).get(0), R.id.designation_repas));
        // The text is repas 1's prix of 1500 followed by the currency suffix.
        assertEquals("1500 FCFA", texte(lignes(repas).get(0), R.id.prix));
        assertEquals("Riz sauce graine", texte(lignes(repas).get(1), R.id.designation_repas));
        assertEquals("Chez Tantie Rose", liste.getSupportActionBar().getTitle());
        // The hours in this message come from restaurant 1's DEJEUNER horaire in DONNEES.
        attendre(() -> texte(liste.getWindow().getDecorView(), R.id.textPassCommande)
                .equals("Vous ne pouvez passer commande qu'entre 08h00 et 11h30"));
    }

    @Test
    public void validerSansChoixAvertitEtNOuvreRien() {
        MainActivity main = accueil();
        attendre(() -> vendeurs(main).size() == 2);
        vendeurs(main).get(1).performClick();
        ((ChoixInstantPopup) ShadowDialog.getLatestDialog()).getValider().performClick();
        // Validating without picking a moment only warns; no activity starts, so suivante returns
        // null.
        assertEquals("Veuillez faire un choix svp", ShadowToast.getTextOfLatestToast());
        assertNull(suivante(main));
    }

    @Test
    public void uneSessionRefuseeParLApiRameneALaConnexion() {
        // A session id the API does not know is saved without signing in, so MainActivity starts
        // on it directly.
        Constant.saveMobileSessionId("perimee", contexte());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // isFinishing turns true once the screen closes itself after the refusal.
        attendre(main::isFinishing);
        assertNull(Constant.getMobileSessionId(contexte()));
        assertEquals(LoginActivity.class.getName(), suivante(main).getComponent().getClassName());
    }
}
