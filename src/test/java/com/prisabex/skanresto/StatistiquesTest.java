/*
 * Checks the statistics screen against orders added straight into the API data before the screen
 * opens. commande adds one order for user 1 with a date, a total and a payment split. The test
 * adds two orders this year and one a year earlier, and expects the month's and the year's figures
 * to come from this year's orders alone.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;

public class StatistiquesTest extends Banc {
    private static void commande(int id, LocalDate jour, int total, String paiement) throws Exception {
        // The JSON uses single quotes, which org.json accepts. paiement is pasted in as written,
        // as one or more "key: amount" pairs.
        api().donnees().getJSONArray("commandes").put(new JSONObject(
                "{'id': " + id + ", 'utilisateurId': 1, 'restaurantId': 1, 'instant': 'DINER', 'date': '" + jour
                        + "', 'jour': '" + jour + "', 'heure': '12:00', 'total': " + total + ", " + paiement + ","
                        + " 'lignes': [{'repasId': 4, 'quantite': 1, 'prix': " + total + ", 'statut': 'ATTENTE'}]}"));
    }

    /** Only the current year's orders count in the year's figures and the per-month list. */
    @Test
    public void lesChiffresEtLaListeParMoisSuiventLesCommandesDeLAnnee() throws Exception {
        LocalDate aujourdhui = LocalDate.now();
        // 2000 plus 1900 gives 3900 in all, with 950 mobile money, 1000 plus 950 = 1950 subsidy,
        // 1000 from salary and 0 from the wallet. The 5000 wallet order is dated last year.
        commande(3, aujourdhui, 2000, "'subvention': 1000, 'salaire': 1000");
        commande(4, aujourdhui, 1900, "'subvention': 950, 'mobileMoney': 950");
        commande(5, aujourdhui.minusYears(1), 5000, "'portefeuille': 5000");
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_statistiques);
        RecyclerView mois = main.findViewById(R.id.consommationrecyyclerview);
        attendre(() -> !lignes(mois).isEmpty() && !texte(main.getWindow().getDecorView(), R.id.chargeAnnuel).isEmpty());
        String nom = aujourdhui.getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH);
        // The French month name is capitalised as the screen shows it, for example "mai" becomes
        // "Mai".
        String ceMois = nom.substring(0, 1).toUpperCase(Locale.FRENCH) + nom.substring(1) + "\n3900 FCFA\n";
        assertEquals(ceMois, textes(lignes(mois).get(0)));
        assertEquals("Ce mois\nAujourd'hui\n3900 FCFA\nConsommation du mois\n3900 FCFA\nMobile money\n950 FCFA\n"
                + "Portefeuille\n0 FCFA\nSubvention\n1950 FCFA\nPrélevé sur salaire\n1000 FCFA\nCette année\n"
                + "Consommation annuelle\n3900 FCFA\nMobile money\n950 FCFA\nPortefeuille\n0 FCFA\n"
                + "Subvention\n1950 FCFA\nPrélevé sur salaire\n1000 FCFA\nConsommation par mois\n" + ceMois,
                textes(main.findViewById(R.id.fragment_container)));
    }
}
