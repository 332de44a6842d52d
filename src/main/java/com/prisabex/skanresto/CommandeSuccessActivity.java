/*
 * Confirmation screen whose fermer button opens MainActivity in a fresh task and closes this
 * activity.
 */
package com.prisabex.skanresto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class CommandeSuccessActivity extends AppCompatActivity {
    private Button fermer;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_commande_success);
        this.fermer = findViewById(R.id.fermer);
        this.fermer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CommandeSuccessActivity.this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK discards every activity in the current task,
                // so MainActivity becomes the root and Back cannot return to this screen or the
                // screens before it; NO_ANIMATION skips the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                CommandeSuccessActivity.this.startActivity(intent);
                CommandeSuccessActivity.this.finish();
            }
        });
    }
}
