/*
 * Checks login against the API returned by api(). A good login stores a mobile session id and the
 * user object through Constant and opens MainActivity, and a later LoginActivity goes straight
 * there while that session is stored. It also checks the forgotten-password reset, the toasts for
 * empty fields and refused credentials, and the message shown when the API cannot be reached.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prisabex.skanresto.model.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ConnexionTest extends Banc {
    @Test
    public void laConnexionGardeLaSessionEtOuvreLAccueilPuisLaSessionGardeeYMeneDirectement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        saisir(login, R.id.emailEdit, "aya@prisabex.ci");
        saisir(login, R.id.passwordEdit, "skanresto");
        login.findViewById(R.id.connexion).performClick();
        attendre(login::isFinishing);
        assertEquals(MainActivity.class.getName(), suivante(login).getComponent().getClassName());
        assertTrue(Constant.getMobileSessionId(contexte()).length() > 0);
        // The saved user object carries fields of the API record such as matricule and
        // entrepriseId.
        assertEquals("PRX-0042", Constant.getUserObject(contexte()).getString("matricule"));
        assertEquals(1, Constant.getUserObject(contexte()).getInt("entrepriseId"));
        assertEquals("1", Constant.getUserObject(contexte()).getString("id"));

        // A second LoginActivity finds the stored session, finishes at once and starts
        // MainActivity without any input.
        LoginActivity encore = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(encore.isFinishing());
        assertEquals(MainActivity.class.getName(), suivante(encore).getComponent().getClassName());
    }

    @Test
    public void leMotDePasseOublieEstRemplaceDansLApi() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotpassword).performClick();
        // The intent ForgotActivity is started with is reused to build the next screen.
        Intent intent = suivante(login);
        assertEquals(ForgotActivity.class.getName(), intent.getComponent().getClassName());

        ForgotActivity oubli = Robolectric.buildActivity(ForgotActivity.class, intent).setup().get();
        saisir(oubli, R.id.emailEdit, "aya@prisabex.ci");
        oubli.findViewById(R.id.reinitialiserBtn).performClick();
        attendre(oubli::isFinishing);
        assertEquals("Un nouveau mot de passe vous à été envoyé par mail", ShadowToast.getTextOfLatestToast());
        String nouveau = utilisateur(1).getString("password");
        // The new password replaces "skanresto" in the user record, and the first message sent
        // ends with that same value.
        assertTrue(!nouveau.equals("skanresto") && api().boiteEnvoi().get(0).endsWith(nouveau));
    }

    @Test
    public void lesChampsVidesEtLesRefusDeLApiSontSignales() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Empty fields are refused before any request, so the toast can be read at once. The wrong
        // password needs attendreToast because the reply comes later.
        login.findViewById(R.id.connexion).performClick();
        assertEquals("Veuillez remplir tous les champs", ShadowToast.getTextOfLatestToast());

        saisir(login, R.id.emailEdit, "aya@prisabex.ci");
        saisir(login, R.id.passwordEdit, "faux");
        login.findViewById(R.id.connexion).performClick();
        attendreToast("Adresse mail ou mot de passe incorrect");
        // A refused login stores no session.
        assertNull(Constant.getMobileSessionId(contexte()));

        ForgotActivity oubli = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        oubli.findViewById(R.id.reinitialiserBtn).performClick();
        assertEquals("Saisir l'adresse mail", ShadowToast.getTextOfLatestToast());
        saisir(oubli, R.id.emailEdit, "inconnu@exemple.ci");
        oubli.findViewById(R.id.reinitialiserBtn).performClick();
        attendreToast("Aucun compte ne correspond à cette adresse mail");
        assertTrue(!oubli.isFinishing());
    }

    @Test
    public void sansServeurLaConnexionDemandeDeVerifierInternet() {
        // The API is cut before the activity is built, so the login request cannot connect.
        couperApi();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        saisir(login, R.id.emailEdit, "aya@prisabex.ci");
        saisir(login, R.id.passwordEdit, "skanresto");
        login.findViewById(R.id.connexion).performClick();
        attendreToast("Verifiez votre connexion internet et réessayez");
    }
}
