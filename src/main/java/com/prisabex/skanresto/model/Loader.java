/*
 * Non-cancelable progress dialog showing a title, which defaults to Connexion en cours.... at
 * construction.
 */
package com.prisabex.skanresto.model;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prisabex.skanresto.R;

public class Loader extends Dialog {
    private TextView titleTextView;
    private String title;

    public Loader(@NonNull Activity activity) {
        super(activity,R.style.Theme_AppCompat_DayNight_Dialog);
        setContentView(R.layout.my_loader_popup);
        titleTextView = findViewById(R.id.loadingTitle);
        title = "Connexion en cours....";
    }

    /**
     * Only stores the text; build shows the dialog, blocks cancelling and then writes this title,
     * so call setTitle before build.
     */
    public void setTitle(String title){
        this.title = title;
    }

    public void build(){
        show();
        setCancelable(false);
        titleTextView.setText(this.title);
    }
}
