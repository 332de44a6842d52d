/*
 * Drives the meal ordering flow under Robolectric. It covers the lunch menu of one restaurant,
 * selecting rows and setting quantities, the payment screen's recap of total, subsidy and amount
 * due, and the final payment. Each helper builds on the one before it. menu logs a user in and
 * opens the list, paiement clicks rows and follows the intent that commander starts into a new
 * PaiementActivity, and recap reads that screen's three amounts. Assertions check both the screens
 * and the data held by api(), such as a user's solde and the commandes array.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.prisabex.skanresto.adapter.RepasAdapter;
import com.prisabex.skanresto.model.Emplacement;
import com.prisabex.skanresto.model.Repas;
import com.prisabex.skanresto.model.Type;
import com.prisabex.skanresto.model.Vendeuse_Restaurant;
import com.prisabex.skanresto.viewHolder.RepasViewHolder;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CommandeTest extends Banc {
    /** Chez Tantie Rose's lunch menu for today, opened as the home screen's row does. */
    private static ListeRepasActivity menu(String email) {
        connecter(email);
        return ouvrir().get();
    }

    /**
     * Builds the intent as the home row does, with the restaurant under "vendeuseRestaurant" and
     * the moment "DEJEUNER".
     */
    private static ActivityController<ListeRepasActivity> ouvrir() {
        Vendeuse_Restaurant resto = new Vendeuse_Restaurant();
        resto.setId(1L);
        resto.setDesignation("Chez Tantie Rose");
        resto.setType(Type.RESTAURANT);
        Intent intent = new Intent(contexte(), ListeRepasActivity.class).putExtra("vendeuseRestaurant", resto)
                .putExtra("instant", "DEJEUNER");
        ActivityController<ListeRepasActivity> ecran = Robolectric.buildActivity(ListeRepasActivity.class, intent).setup();
        // Waiting on both the two rows and the activity's montantRestant field means later clicks
        // act on a screen whose requests have already answered.
        attendre(() -> repas(ecran.get()).size() == 2 && champ(ecran.get(), "montantRestant") != null);
        return ecran;
    }

    private static List<View> repas(ListeRepasActivity liste) {
        return lignes((RecyclerView) liste.findViewById(R.id.repasRecyclerView));
    }

    /** Selects the rows (a row index once per selection, then plusIV clicks as "+index"), then commander. */
    private static PaiementActivity paiement(String email, String... clics) {
        ListeRepasActivity liste = menu(email);
        for (String clic : clics) {
            // A plain index clicks that row, and "+index" clicks the row's plusIV. For example,
            // "0", "+0", "1" selects row 0, raises it to two portions, then selects row 1.
            View ligne = repas(liste).get(Integer.parseInt(clic.replace("+", "")));
            (clic.startsWith("+") ? ligne.findViewById(R.id.plusIV) : ligne).performClick();
        }
        liste.findViewById(R.id.commander).performClick();
        // suivante gives the intent the list screen started. The class check fails here if
        // commander leads anywhere but payment.
        Intent intent = suivante(liste);
        assertEquals(PaiementActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PaiementActivity.class, intent).setup().get();
    }

    private static String recap(PaiementActivity p) {
        View racine = p.getWindow().getDecorView();
        // The amounts are joined as "total / subsidy / to pay", the format every assertion
        // compares against.
        return texte(racine, R.id.montantCommande) + " / " + texte(racine, R.id.subventionTv) + " / "
                + texte(racine, R.id.montantPayer);
    }

    /** The menu screen asks through one queue, for each day picked too, whose threads end with the screen. */
    @Test
    public void leMenuNeLaisseAucunFilDeRequetes() {
        connecter("aya@prisabex.ci");
        // Threads are counted after login and before the screen exists, so threads left by earlier
        // work don't count against the menu.
        int avant = filsVolley();
        ActivityController<ListeRepasActivity> ecran = ouvrir();
        ecran.get().findViewById(R.id.tvdatePicker).performClick();
        // Calls the date dialog's listener directly so the screen asks for another day. Month 0 is
        // January in DatePickerDialog callbacks.
        shadowOf((DatePickerDialog) ShadowDialog.getLatestDialog()).getOnDateSetListenerCallback().onDateSet(null, 2027, 0, 6);
        ecran.pause().stop().destroy();
        // After destroy, the thread count must fall back to the earlier value. The second argument
        // supplies the failure message with how many remain.
        attendre(() -> filsVolley() <= avant, () -> "threads left: " + (filsVolley() - avant));
    }

    private static Repas plat(int id, String designation, String instant) {
        // Every test meal costs 1000 and has quantity 1, so the rows differ only by id, name and
        // moment.
        Repas repas = new Repas();
        repas.setId(id);
        repas.setDesignation(designation);
        repas.setPrix(1000);
        repas.setPrixInitial(1000);
        repas.setQuantite(1);
        repas.setInstant(instant);
        return repas;
    }

    /** A row shown again for another meal shows that meal's own moment, selection and quantity block. */
    @Test
    public void uneLigneReutiliseeSuitLeRepasQuElleMontre() {
        // The activity only supplies a context for the adapter.
        Activity hote = Robolectric.buildActivity(CommandeSuccessActivity.class).setup().get();
        RepasAdapter adapter = new RepasAdapter(hote, List.of(plat(1, "Omelette pain", ""),
                plat(2, "Riz sauce graine", "DEJEÛNER")), Emplacement.CHOIX_REPAS);
        // One holder is bound to row 0, clicked, then rebound to row 1 and back, as a RecyclerView
        // does when it recycles a row.
        RepasViewHolder ligne = adapter.onCreateViewHolder(new FrameLayout(hote), 0);
        adapter.onBindViewHolder(ligne, 0);
        ligne.itemView.performClick();
        adapter.onBindViewHolder(ligne, 1);
        // Meal 2 shows its own moment and no counter, and its background is unselected even though
        // the holder was clicked while showing meal 1.
        assertEquals("Riz sauce graine\nDEJEÛNER\n1000 FCFA\n", textes(ligne.itemView));
        assertEquals(R.drawable.repas_unselected_bg, shadowOf(ligne.itemView.getBackground()).getCreatedFromResId());
        adapter.onBindViewHolder(ligne, 0);
        // Back on meal 1, its empty moment adds no line, and it is selected again with its counter
        // at 1.
        assertEquals("Omelette pain\n1000 FCFA\n1\n", textes(ligne.itemView));
        assertEquals(R.drawable.repas_selected_bg, shadowOf(ligne.itemView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void laSelectionOuvreLePaiementAvecTotalSubventionEtMontant() {
        PaiementActivity p = paiement("aya@prisabex.ci", "0", "+0", "1");
        // Row 0 at 1500 twice plus row 1 at 1200 gives 4200. The subsidy is 2100, and the 1000
        // taken from salary (see the next test's commande) leaves 1100 to pay.
        assertEquals("4200 FCFA / 2100 FCFA / 1100 FCFA", recap(p));
        assertEquals(View.VISIBLE, p.findViewById(R.id.sectionpaiement).getVisibility());
    }

    @Test
    public void laCommandePayeeParLePortefeuilleDebiteLeSoldeEtSeTermine() throws Exception {
        PaiementActivity p = paiement("aya@prisabex.ci", "0", "+0", "1");
        p.findViewById(R.id.portefeuille).performClick();
        p.findViewById(R.id.valider).performClick();
        attendre(p::isFinishing);
        Intent succes = suivante(p);
        assertEquals(CommandeSuccessActivity.class.getName(), succes.getComponent().getClassName());
        // Only the 1100 left after subsidy and salary is taken from a solde of 5000.
        assertEquals(5000 - 1100, utilisateur(1).getInt("solde"));
        // Index 2 is the new order, after the two the data already holds.
        JSONObject commande = api().donnees().getJSONArray("commandes").getJSONObject(2);
        assertEquals("4200 2100 1000 1100", commande.getInt("total") + " " + commande.getInt("subvention") + " "
                + commande.getInt("salaire") + " " + commande.getInt("portefeuille"));

        CommandeSuccessActivity fin = Robolectric.buildActivity(CommandeSuccessActivity.class, succes).setup().get();
        fin.findViewById(R.id.fermer).performClick();
        assertEquals(MainActivity.class.getName(), suivante(fin).getComponent().getClassName());
    }

    @Test
    public void commanderSansRepasAvertitEtDeselectionnerRemetQuantiteEtPrix() {
        ListeRepasActivity liste = menu("aya@prisabex.ci");
        // With nothing selected, commander only shows a toast, and no activity is started.
        liste.findViewById(R.id.commander).performClick();
        assertEquals("Veuillez au moins selectionner un repas", ShadowToast.getTextOfLatestToast());
        assertNull(suivante(liste));

        repas(liste).get(0).performClick();
        repas(liste).get(0).findViewById(R.id.plusIV).performClick();
        assertEquals("3000 FCFA", texte(repas(liste).get(0), R.id.prix));
        // Deselecting a row at two portions resets its price from 3000 to the unit 1500 and its
        // counter to 1, and hides the quantity block.
        repas(liste).get(0).performClick();
        assertEquals("1500 FCFA", texte(repas(liste).get(0), R.id.prix));
        assertEquals("1", texte(repas(liste).get(0), R.id.counterTv));
        assertEquals(View.GONE, repas(liste).get(0).findViewById(R.id.quantiteLayout).getVisibility());
        repas(liste).get(0).performClick();
        liste.findViewById(R.id.commander).performClick();
        // Chosen meals travel as a List<Repas> under "listeRepas". After reselection the meal
        // carries one portion at the unit price.
        Repas choisi = ((List<Repas>) suivante(liste).getSerializableExtra("listeRepas")).get(0);
        assertEquals(1, choisi.getQuantite());
        assertEquals(1500, choisi.getPrix());
    }

    @Test
    public void sansSubventionLeRecapEstLePrixEtLaSubventionPeutEtreRetiree() {
        PaiementActivity p = paiement("aya@prisabex.ci", "0");
        // Unticking utiliserSubvention drops the subsidy to 0, so the full 1500 is due.
        p.findViewById(R.id.utiliserSubvention).performClick();
        assertEquals("1500 FCFA / 0 FCFA / 1500 FCFA", recap(p));

        PaiementActivity sansEntreprise = paiement("moussa@exemple.ci", "0");
        // For this user the subsidy is 0 from the start, the option is hidden and the payment
        // section stays visible.
        assertEquals("1500 FCFA / 0 FCFA / 1500 FCFA", recap(sansEntreprise));
        assertEquals(View.GONE, sansEntreprise.findViewById(R.id.utiliserSubvention).getVisibility());
        assertEquals(View.VISIBLE, sansEntreprise.findViewById(R.id.sectionpaiement).getVisibility());
    }

    @Test
    public void uneSubventionEnMontantEtLeForfaitQuiCouvrentLeResteCachentLePaiement() throws Exception {
        PaiementActivity p = paiement("ali@prisabex.ci", "0");
        // A 500 subsidy on 1500 leaves 1000. The order records it as salaire, so the payment
        // section is hidden and validation needs no operator.
        assertEquals("1500 FCFA / 500 FCFA / 1000 FCFA", recap(p));
        assertEquals(View.GONE, p.findViewById(R.id.sectionpaiement).getVisibility());
        p.findViewById(R.id.valider).performClick();
        attendre(p::isFinishing);
        assertEquals(CommandeSuccessActivity.class.getName(), suivante(p).getComponent().getClassName());
        assertEquals(1000, api().donnees().getJSONArray("commandes").getJSONObject(2).getInt("salaire"));
    }

    @Test
    public void lOperateurEtSesChampsSontExigesEtUnPaiementImpayeEchoue() {
        PaiementActivity p = paiement("moussa@exemple.ci", "0");
        // The operator, then the number, then the code are checked in that order. Each missing one
        // gives its own toast at once, before any request.
        p.findViewById(R.id.valider).performClick();
        assertEquals("Selectionnez l'operateur", ShadowToast.getTextOfLatestToast());
        p.findViewById(R.id.om).performClick();
        p.findViewById(R.id.valider).performClick();
        assertEquals("Saisir le numero", ShadowToast.getTextOfLatestToast());
        saisir(p, R.id.numero, "0700000000");
        p.findViewById(R.id.valider).performClick();
        assertEquals("Saisir le code svp", ShadowToast.getTextOfLatestToast());
        saisir(p, R.id.code, "1234");
        p.findViewById(R.id.valider).performClick();
        // With all three filled in, the request goes out and the refusal arrives later, so the
        // toast is awaited.
        attendreToast("Le paiement n'a pas abouti");

        // Clearing toasts keeps the next wait from matching the previous failure.
        ShadowToast.reset();
        // Number and code are still filled in, so choosing momo leads straight to a request that
        // fails the same way.
        p.findViewById(R.id.momo).performClick();
        p.findViewById(R.id.valider).performClick();
        attendreToast("Le paiement n'a pas abouti");
        assertTrue(!p.isFinishing());
    }

    @Test
    public void unSoldeInsuffisantOuUneQuantiteAuDelaDuStockSontRefuses() throws Exception {
        PaiementActivity p = paiement("moussa@exemple.ci", "0");
        p.findViewById(R.id.portefeuille).performClick();
        p.findViewById(R.id.valider).performClick();
        // This user's wallet holds 1000, below the 1500 due, so the order is refused and the solde
        // is left unchanged.
        attendreToast("Solde insuffisant");
        assertEquals(1000, utilisateur(2).getInt("solde"));

        // Row 1 taken three times is refused by the API. The commandes array keeps only its two
        // initial orders.
        PaiementActivity stock = paiement("aya@prisabex.ci", "1", "+1", "+1");
        stock.findViewById(R.id.portefeuille).performClick();
        stock.findViewById(R.id.valider).performClick();
        attendreToast("Erreur quantité");
        assertEquals(2, api().donnees().getJSONArray("commandes").length());
    }
}
