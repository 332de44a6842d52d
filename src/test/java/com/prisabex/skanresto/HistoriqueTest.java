/*
 * Checks the order history screen of MainActivity. It covers the rows built from the test data's
 * orders, selecting a pending line to mark it delivered, and that only a pending line can be
 * selected. It also binds HistoriqueAdapter by hand to check that a recycled row follows the order
 * it shows. Finally, it checks that a session the API no longer accepts sends the user back to
 * login.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.adapter.HistoriqueAdapter;
import com.prisabex.skanresto.model.Constant;
import com.prisabex.skanresto.model.Historique;
import com.prisabex.skanresto.viewHolder.HistoriqueViewHolder;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HistoriqueTest extends Banc {
    private static List<View> commandes(MainActivity main) {
        return lignes((RecyclerView) main.findViewById(R.id.historiquerecyclerview));
    }

    @Test
    public void unRepasEnAttenteSelectionneEstMarqueLivreEtLaListeRechargee() throws Exception {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_historique);
        attendre(() -> commandes(main).size() == 2);
        View enAttente = commandes(main).get(0);
        // Each row reads name, price, quantity, destination date, order date, time, and "En
        // attente" only for a pending line. The second row has no status line.
        assertEquals("Riz sauce graine\nPrix: 1200 FCFA\n1\n02/05/2022\n02/05/2022\n09:30\nEn attente\n", textes(enAttente));
        assertEquals("Attiéké poisson\nPrix: 3000 FCFA\n2\n10/03/2022\n09/03/2022\n10:15\n", textes(commandes(main).get(1)));

        // Clicking the pending row shows sectionCommande, whose marquerLivrer button sends the
        // request.
        enAttente.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.sectionCommande).getVisibility());
        main.findViewById(R.id.marquerLivrer).performClick();
        // The list is reloaded afterwards, so the wait is for two rows again with no pending text
        // on the first.
        attendre(() -> commandes(main).size() == 2 && !textes(commandes(main).get(0)).contains("En attente"));
        // In the API's second order, the status of the first line becomes VALIDE.
        assertEquals("VALIDE", api().donnees().getJSONArray("commandes").getJSONObject(1)
                .getJSONArray("lignes").getJSONObject(0).getString("statut"));
        assertEquals(View.GONE, main.findViewById(R.id.sectionCommande).getVisibility());
    }

    @Test
    public void seulUnRepasEnAttentePeutEtreSelectionne() {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_historique);
        attendre(() -> commandes(main).size() == 2);
        // A click on the row that is not pending selects nothing. Two clicks on the pending row
        // select it and then deselect it, so the section ends hidden.
        commandes(main).get(1).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.sectionCommande).getVisibility());
        commandes(main).get(0).performClick();
        commandes(main).get(0).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.sectionCommande).getVisibility());
    }

    private static Historique commande(String statut, String dateDestination) {
        Historique commande = new Historique();
        commande.setDesignation("Omelette pain");
        commande.setPrix(500);
        commande.setQuantite(1);
        commande.setJourCommande("02/05/2022");
        commande.setHeureCommande("09:30");
        commande.setStatut(statut);
        commande.setDateDestination(dateDestination);
        return commande;
    }

    /** A row shown again for another order shows that order's own destination date, status and selection. */
    @Test
    public void uneLigneReutiliseeSuitLaCommandeQuElleMontre() {
        // The activity only supplies a context.
        Activity hote = Robolectric.buildActivity(CommandeSuccessActivity.class).setup().get();
        HistoriqueAdapter adapter = new HistoriqueAdapter(hote, List.of(commande("VALIDE", ""),
                commande("ATTENTE", "03/05/2022")), new LinearLayout(hote));
        HistoriqueViewHolder ligne = adapter.onCreateViewHolder(new FrameLayout(hote), 0);
        adapter.onBindViewHolder(ligne, 0);
        // Row 0 has an empty destination date. Rebinding to row 1 must show that order's date
        // 03/05/2022 and its pending status, with nothing left from row 0.
        adapter.onBindViewHolder(ligne, 1);
        assertEquals("Omelette pain\nPrix: 500 FCFA\n1\n03/05/2022\n02/05/2022\n09:30\nEn attente\n", textes(ligne.itemView));
        // The click selects the pending order. Rebinding shows row 0 unselected and row 1
        // selected, so the selection follows the order and not the holder.
        ligne.itemView.performClick();
        adapter.onBindViewHolder(ligne, 0);
        assertEquals(R.drawable.repas_unselected_bg, shadowOf(ligne.itemView.getBackground()).getCreatedFromResId());
        adapter.onBindViewHolder(ligne, 1);
        assertEquals(R.drawable.repas_selected_bg, shadowOf(ligne.itemView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void uneSessionRefuseeParLApiRameneALaConnexion() throws Exception {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_accueil);
        attendre(() -> lignes((RecyclerView) main.findViewById(R.id.restaurant_vendeuse_recyclerview)).size() == 2);
        // After the API data is reloaded from DONNEES, the session held by the app is no longer
        // accepted, so the next request made by the history screen is refused.
        api().charger(DONNEES);
        naviguer(main, R.id.nav_historique);
        attendre(main::isFinishing);
        // The refusal clears the stored session and starts LoginActivity.
        assertNull(Constant.getMobileSessionId(contexte()));
        assertEquals(LoginActivity.class.getName(), suivante(main).getComponent().getClassName());
    }
}
