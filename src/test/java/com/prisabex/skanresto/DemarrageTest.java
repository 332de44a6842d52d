/*
 * Starts LoginActivity as a plain Robolectric test, without Banc, and checks that its connexion
 * button is shown. It then inflates every listed generated view binding with that activity's
 * inflater. Each binding is reached by reflection on its static inflate(LayoutInflater), so a
 * layout that fails to inflate is reported under the binding's simple name.
 */
package com.prisabex.skanresto;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.prisabex.skanresto.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {
    @Test
    public void leLanceurDemarreEtChaqueBindingGonfleSonLayout() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.connexion).isShown());

        // A binding for a new layout is checked only once it is added to this array.
        Class<?>[] bindings = {ActivityCommandeSuccessBinding.class, ActivityForgotBinding.class,
                ActivityInscriptionBinding.class, ActivityListeRepasBinding.class, ActivityLoginBinding.class,
                ActivityMainBinding.class, ActivityPaiementBinding.class, ActivitySplashScreenBinding.class,
                ChoixInstantLayoutBinding.class, ConsomoisRowBinding.class, FragmentCodeQRBinding.class,
                FragmentHistoriqueBinding.class, FragmentHomeBinding.class, FragmentIdentifiantsBinding.class,
                FragmentNotificationBinding.class, FragmentPortefeuilleBinding.class,
                FragmentStatistiquesBinding.class, HeaderMenuBinding.class, HistoriqueRowBinding.class,
                HistoriquetransactionRowBinding.class, MyLoaderPopupBinding.class, NotificationRowBinding.class,
                RechargementBottomSheetBinding.class, RepasRowBinding.class, RestaurantVendeuseRowBinding.class};
        for (Class<?> binding : bindings) {
            // invoke takes null because inflate is static. An exception thrown while inflating
            // comes back wrapped in InvocationTargetException and fails the test.
            ViewBinding vb = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class)
                    .invoke(null, LayoutInflater.from(login));
            assertNotNull(binding.getSimpleName(), vb.getRoot());
        }
    }
}
