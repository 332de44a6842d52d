package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PortefeuilleTest extends Banc {
    private static List<View> transactions(MainActivity main) {
        return lignes((RecyclerView) main.findViewById(R.id.transactionRecyclerView));
    }

    @Test
    public void leSoldeEtLesTransactionsSontAffichesEtUnRechargementPayeLeRelève() throws Exception {
        operateurPaye();
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_portefeuille);
        attendre(() -> texte(main.getWindow().getDecorView(), R.id.solde).equals("5000F") && transactions(main).size() == 2);

        main.findViewById(R.id.recharger).performClick();
        View feuille = ShadowDialog.getLatestDialog().findViewById(R.id.rechargement_container);
        feuille.findViewById(R.id.om).performClick();
        saisir(feuille, R.id.numero, "0700000000");
        saisir(feuille, R.id.code, "1234");
        saisir(feuille, R.id.montant, "2000");
        feuille.findViewById(R.id.valider).performClick();
        attendreToast("Rechargement effectué avec succès");
        attendre(() -> texte(main.getWindow().getDecorView(), R.id.solde).equals("7000F"));
        assertEquals(7000, utilisateur(1).getInt("solde"));
    }

    @Test
    public void unDebitEstUneCommandeEnMoinsEtUnCreditUnRechargementAvecSonMode() {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_portefeuille);
        attendre(() -> transactions(main).size() == 2);
        assertEquals("Commande\n\n09/03/2022 10:15\n-1500F\n", textes(transactions(main).get(0)));
        assertEquals("Réchargement\nOM_SKAN\n01/03/2022 08:00\n5000F\n", textes(transactions(main).get(1)));
    }
}
