package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;

public class StatistiquesTest extends Banc {
    @Test
    public void lesChiffresEtLaListeParMoisSuiventLesCommandes() throws Exception {
        api().donnees().getJSONArray("commandes").put(new JSONObject(
                "{'id': 3, 'utilisateurId': 1, 'restaurantId': 1, 'instant': 'DINER', 'date': '" + LocalDate.now()
                        + "', 'jour': '" + LocalDate.now() + "', 'heure': '12:00', 'total': 2000, 'subvention': 1000,"
                        + " 'salaire': 1000, 'portefeuille': 0, 'mobileMoney': 0,"
                        + " 'lignes': [{'repasId': 4, 'quantite': 1, 'prix': 2000, 'statut': 'ATTENTE'}]}"));
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_statistiques);
        RecyclerView mois = main.findViewById(R.id.consommationrecyyclerview);
        attendre(() -> lignes(mois).size() == 2 && !texte(main.getWindow().getDecorView(), R.id.chargeAnnuel).isEmpty());
        assertEquals("Mars\n3000 FCFA\n", textes(lignes(mois).get(0)));
        assertEquals("Mai\n1200 FCFA\n", textes(lignes(mois).get(1)));
        assertEquals("Ce mois\nAujourd'hui\n2000 FCFA\nConsommation du mois\n2000 FCFA\nMobile money\n0 FCFA\n"
                + "Portefeuille\n0 FCFA\nSubvention\n1000 FCFA\nPrélevé sur salaire\n1000 FCFA\nCette année\n"
                + "Consommation annuelle\n4200 FCFA\nMobile money\n600 FCFA\nPortefeuille\n1500 FCFA\n"
                + "Subvention\n2100 FCFA\nPrélevé sur salaire\n0 FCFA\nConsommation par mois\nMars\n3000 FCFA\nMai\n1200 FCFA\n",
                textes(main.findViewById(R.id.fragment_container)));
    }
}
