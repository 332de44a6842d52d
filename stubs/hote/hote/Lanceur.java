/*
 * Stand-in for the host that starts the app (an Android device): run by the README's start command,
 * it starts the stand-in API on 127.0.0.1 with its data file, launches the manifest's launcher
 * activity under Robolectric against it, and prints the texts that its screen shows.
 */
package hote;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import restaurantapi.ServeurApi;

@RunWith(RobolectricTestRunner.class)
public class Lanceur {
    @Test
    public void demarrer() throws Exception {
        ServeurApi serveur = new ServeurApi(0, ServeurApi.donneesParDefaut());
        System.setProperty("skanresto.apiurl", serveur.url());
        Application application = RuntimeEnvironment.getApplication();
        Intent lancement = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo lanceur = application.getPackageManager().resolveActivity(lancement, 0);
        Activity activite = Robolectric.buildActivity(
                Class.forName(lanceur.activityInfo.name).asSubclass(Activity.class), lancement).setup().get();
        StringBuilder ecran = new StringBuilder("\n=== " + lanceur.activityInfo.name + " (API " + serveur.url() + ") ===\n");
        afficher(activite.getWindow().getDecorView(), ecran);
        System.out.println(ecran);
        serveur.arreter();
    }

    private static void afficher(View vue, StringBuilder ecran) {
        if (!vue.isShown()) {
            return;
        }
        if (vue instanceof EditText && ((EditText) vue).getText().length() == 0) {
            ecran.append("[").append(((EditText) vue).getHint()).append("]\n");
        } else if (vue instanceof TextView && ((TextView) vue).getText().length() > 0) {
            ecran.append(((TextView) vue).getText()).append('\n');
        } else if (vue instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++) {
                afficher(((ViewGroup) vue).getChildAt(i), ecran);
            }
        }
    }
}
