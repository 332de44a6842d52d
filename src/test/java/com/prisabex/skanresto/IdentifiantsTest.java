/*
 * Tests the password change form on MainActivity's identifiants screen. modifier fills in the
 * current, new and confirmation fields and presses validerModification, searching within a given
 * view. A successful change must return to the screen titled "Accueil", make the new password work
 * for login and empty the three fields. Empty, mismatched or wrong current passwords must be
 * refused and leave the stored password as it was.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IdentifiantsTest extends Banc {
    private static void modifier(View ecran, String actuel, String nouveau, String confirmation) {
        saisir(ecran, R.id.currentPassword, actuel);
        saisir(ecran, R.id.passwordCEdit, nouveau);
        saisir(ecran, R.id.confirmPasswordCEdit, confirmation);
        ecran.findViewById(R.id.validerModification).performClick();
    }

    @Test
    public void leNouveauMotDePasseEstEnVigueurEtLesChampsSontVides() throws Exception {
        MainActivity main = ecran("aya@prisabex.ci", R.id.nav_identifiants);
        // The parent of currentPassword holds all three fields and the button. It is kept so the
        // fields can still be read after the screen changes.
        View formulaire = (View) main.findViewById(R.id.currentPassword).getParent();
        modifier(formulaire, "skanresto", "attieke2026", "attieke2026");
        attendreToast("Mot de passes modifiés avec succès.");
        assertEquals("Accueil", texte(main.getWindow().getDecorView(), R.id.title));
        // Logging in with the new password proves the API stored it.
        connecter("aya@prisabex.ci", "attieke2026");
        assertEquals("", texte(formulaire, R.id.currentPassword) + texte(formulaire, R.id.passwordCEdit)
                + texte(formulaire, R.id.confirmPasswordCEdit));
    }

    @Test
    public void lesChampsVidesDifferentsOuLeMauvaisMotDePasseActuelSontRefuses() throws Exception {
        View ecran = ecran("aya@prisabex.ci", R.id.nav_identifiants).findViewById(R.id.fragment_container);
        // Empty and mismatched fields are refused before any request, so their toasts are read at
        // once. The wrong current password needs the API's reply.
        modifier(ecran, "skanresto", "", "");
        assertEquals("Veuillez remplir tous les champs", ShadowToast.getTextOfLatestToast());
        modifier(ecran, "skanresto", "attieke2026", "attieke2027");
        assertEquals("Les deux mots de passes sont differents", ShadowToast.getTextOfLatestToast());
        modifier(ecran, "faux", "attieke2026", "attieke2026");
        attendreToast("Le mot de passe actuel est incorrect");
        assertEquals("skanresto", utilisateur(1).getString("password"));
    }
}
