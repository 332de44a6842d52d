package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.model.Constant;

import java.util.List;

import org.junit.Test;

public class HistoriqueTest extends Banc {
    private static List<View> commandes(MainActivity main) {
        return lignes((RecyclerView) main.findViewById(R.id.historiquerecyclerview));
    }

    @Test
    public void unRepasEnAttenteSelectionneEstMarqueLivreEtLaListeRechargee() throws Exception {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_historique);
        attendre(() -> commandes(main).size() == 2);
        View enAttente = commandes(main).get(0);
        assertEquals("Riz sauce graine\nPrix: 1200 FCFA\n1\n02/05/2022\n02/05/2022\n09:30\nEn attente\n", textes(enAttente));
        assertEquals("Attiéké poisson\nPrix: 3000 FCFA\n2\n10/03/2022\n09/03/2022\n10:15\n", textes(commandes(main).get(1)));

        enAttente.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.sectionCommande).getVisibility());
        main.findViewById(R.id.marquerLivrer).performClick();
        attendre(() -> commandes(main).size() == 2 && !textes(commandes(main).get(0)).contains("En attente"));
        assertEquals("VALIDE", api().donnees().getJSONArray("commandes").getJSONObject(1)
                .getJSONArray("lignes").getJSONObject(0).getString("statut"));
        assertEquals(View.GONE, main.findViewById(R.id.sectionCommande).getVisibility());
    }

    @Test
    public void seulUnRepasEnAttentePeutEtreSelectionne() {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_historique);
        attendre(() -> commandes(main).size() == 2);
        commandes(main).get(1).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.sectionCommande).getVisibility());
        commandes(main).get(0).performClick();
        commandes(main).get(0).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.sectionCommande).getVisibility());
    }

    @Test
    public void uneSessionRefuseeParLApiRameneALaConnexion() throws Exception {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_accueil);
        attendre(() -> lignes((RecyclerView) main.findViewById(R.id.restaurant_vendeuse_recyclerview)).size() == 2);
        api().charger(DONNEES);
        naviguer(main, R.id.nav_historique);
        attendre(main::isFinishing);
        assertNull(Constant.getMobileSessionId(contexte()));
        assertEquals(LoginActivity.class.getName(), suivante(main).getComponent().getClassName());
    }
}
