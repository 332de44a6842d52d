/*
 * Tests the wallet screen. It covers the shown solde and transactions, top-ups by om and momo
 * through the bottom sheet, and that leaving while a momo top-up awaits approval ends its
 * follow-up without an exception on any thread. The tests that expect a top-up to succeed call
 * operateurPaye() first.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PortefeuilleTest extends Banc {
    private static List<View> transactions(MainActivity main) {
        return lignes((RecyclerView) main.findViewById(R.id.transactionRecyclerView));
    }

    /** Opens the top-up sheet and asks for a top-up by the operator (om or momo). */
    private static void recharger(MainActivity main, int operateur, String montant) {
        main.findViewById(R.id.recharger).performClick();
        // The sheet lives in the latest dialog, not in the activity's view tree, so its fields are
        // searched inside that dialog's container.
        View feuille = ShadowDialog.getLatestDialog().findViewById(R.id.rechargement_container);
        feuille.findViewById(operateur).performClick();
        saisir(feuille, R.id.numero, "0700000000");
        saisir(feuille, R.id.code, "1234");
        saisir(feuille, R.id.montant, montant);
        feuille.findViewById(R.id.valider).performClick();
    }

    @Test
    public void leSoldeEtLesTransactionsSontAffichesEtUnRechargementPayeLeRelève() throws Exception {
        operateurPaye();
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_portefeuille);
        attendre(() -> texte(main.getWindow().getDecorView(), R.id.solde).equals("5000F") && transactions(main).size() == 2);

        recharger(main, R.id.om, "2000");
        attendreToast("Rechargement effectué avec succès");
        // 5000 plus the 2000 top-up gives 7000, both on screen and in the user record.
        attendre(() -> texte(main.getWindow().getDecorView(), R.id.solde).equals("7000F"));
        assertEquals(7000, utilisateur(1).getInt("solde"));
    }

    /** A mobile-money top-up, approved when the follow-up asks, shows in the history. */
    @Test
    public void unRechargementMomoConfirmeParLeSuiviParaitDansLHistorique() {
        operateurPaye();
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_portefeuille);
        attendre(() -> transactions(main).size() == 2);
        recharger(main, R.id.momo, "3000");
        attendreToast("Rechargement effectué avec succès.");
        // The row appears only once the follow-up sees the approval, so the count goes from 2 to 3
        // after the toast. The newest transaction comes first.
        attendre(() -> transactions(main).size() == 3, () -> "rows: " + transactions(main).size());
        assertEquals("3000F", texte(transactions(main).get(0), R.id.montantTv));
    }

    /** Leaving the wallet while a top-up awaits approval ends the follow-up: nothing runs for the screen gone. */
    @Test
    public void quitterLePortefeuilleArreteLeSuivi() throws Exception {
        List<Throwable> erreurs = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler gestionnaire = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions from any thread instead of letting them go unseen. The finally block
        // puts back the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((fil, erreur) -> erreurs.add(erreur));
        try {
            MainActivity main = ecran("aya@prisabex.ci", R.id.nav_portefeuille);
            attendre(() -> transactions(main).size() == 2);
            PortefeuilleFragment portefeuille = (PortefeuilleFragment) main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container);
            recharger(main, R.id.momo, "3000");
            // A non-null timerValidation field means the follow-up is running before the screen is
            // left.
            attendre(() -> champ(portefeuille, "timerValidation") != null);
            naviguer(main, R.id.nav_accueil);
            // Two seconds give a pending tick time to fire. Any exception it raised ends up in
            // erreurs, which must stay empty.
            Thread.sleep(2000);
            attendre(() -> true);
            assertEquals(List.of(), erreurs);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(gestionnaire);
        }
    }

    @Test
    public void unDebitEstUneCommandeEnMoinsEtUnCreditUnRechargementAvecSonMode() {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_portefeuille);
        attendre(() -> transactions(main).size() == 2);
        // A debit reads "Commande" with an empty mode line and a negative amount. A credit reads
        // "Réchargement" with its mode OM_SKAN and a positive amount.
        assertEquals("Commande\n\n09/03/2022 10:15\n-1500F\n", textes(transactions(main).get(0)));
        assertEquals("Réchargement\nOM_SKAN\n01/03/2022 08:00\n5000F\n", textes(transactions(main).get(1)));
    }
}
