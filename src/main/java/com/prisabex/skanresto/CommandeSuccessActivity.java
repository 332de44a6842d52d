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
        setContentView((int) R.layout.activity_commande_success);
        this.fermer = (Button) findViewById(R.id.fermer);
        this.fermer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(CommandeSuccessActivity.this, MainActivity.class);
                intent.addFlags(268435456);
                intent.addFlags(32768);
                intent.addFlags(65536);
                CommandeSuccessActivity.this.startActivity(intent);
                CommandeSuccessActivity.this.finish();
            }
        });
    }
}
