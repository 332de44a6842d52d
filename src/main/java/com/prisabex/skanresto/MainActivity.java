/*
 * Hosts every signed-in screen in one fragment container under a title bar with a side drawer.
 * afficher is the single path for switching screens: it sets the title and replaces the
 * container's fragment under a tag. It is reached from onCreate, the QR button and each drawer
 * entry. An attach listener also resets the title whenever a HomeFragment is attached, whoever
 * attached it. The disconnect entry clears the stored session and returns to LoginActivity.
 */
package com.prisabex.skanresto;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.google.android.material.navigation.NavigationView;
import com.prisabex.skanresto.databinding.ActivityMainBinding;
import com.prisabex.skanresto.model.Constant;

public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This runs on every onCreate, so the home screen is the first one shown.
        afficher(new HomeFragment(), "Acceuil", "Accueil");
        // The home screen also comes back from other screens (after a password change): its title follows.
        getSupportFragmentManager().addFragmentOnAttachListener(new FragmentOnAttachListener() {
            @Override
            public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
                // Only HomeFragment is watched; every other screen gets its title through afficher
                // alone.
                if (fragment instanceof HomeFragment) {
                    binding.title.setText("Accueil");
                }
            }
        });

        binding.hamb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // The close button lives in the drawer's first header view (index 0), not in the activity
        // layout.
        binding.navigationView.getHeaderView(0).findViewById(R.id.close_sidebar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        binding.qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                afficher(new CodeQRFragment(), "CodeQR", "Mon code QR");
            }
        });
        binding.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // An id that matches no branch shows nothing new, but the drawer still closes
                // below.
                int id = item.getItemId();
                if (id == R.id.nav_accueil) {
                    afficher(new HomeFragment(), "Acceuil", "Accueil");
                } else if (id == R.id.nav_historique) {
                    afficher(new HistoriqueFragment(), "Historique", "Historique");
                } else if (id == R.id.nav_portefeuille) {
                    afficher(new PortefeuilleFragment(), "Portefeuille", "Portefeuille");
                } else if (id == R.id.nav_statistiques) {
                    afficher(new StatistiquesFragment(), "Statistiques", "Statistiques");
                } else if (id == R.id.nav_identifiants) {
                    afficher(new IdentifiantsFragment(), "Identifiants", "Identifiants");
                } else if (id == R.id.nav_deconnexion) {
                    // The session is removed before LoginActivity starts, because LoginActivity
                    // skips its form whenever a session id is stored.
                    Constant.removeMobileSessionId(getApplicationContext());
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    finish();
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                // Returning true marks the tapped item as the selected one.
                return true;
            }
        });
    }

    private void afficher(Fragment fragment, String tag, String titre) {
        // The title changes at once, but commit is asynchronous, so the new fragment appears on a
        // later main-loop pass. replace drops whatever the container held, so only one screen
        // lives there at a time.
        binding.title.setText(titre);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, tag).commit();
    }
}
