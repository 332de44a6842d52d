/*
 * Dialog that lets the user pick one of three radio options (petitdej, dejeuner, diner) in a group
 * and confirm with a button. The constructor sets the content view before any findViewById,
 * because lookups made before setContentView return null. Callers get the views through the
 * getters to attach listeners, then call afficherModal to show the dialog and fermerModal to
 * dismiss it. The setters only replace the stored references and leave the views on screen
 * unchanged.
 */
package com.prisabex.skanresto.model;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.prisabex.skanresto.R;

public class ChoixInstantPopup extends Dialog {
    RadioGroup radioGr;
    RadioButton petitDej;
    RadioButton dejeuner;
    RadioButton diner;
    Button valider;

    public ChoixInstantPopup(@NonNull Activity activity) {
        super(activity);
        setContentView(R.layout.choix_instant_layout);
        radioGr = findViewById(R.id.radiogroup);
        petitDej = findViewById(R.id.petitdej);
        dejeuner = findViewById(R.id.dejeuner);
        diner = findViewById(R.id.diner);
        valider = findViewById(R.id.validerChoix);
    }

    public RadioGroup getRadioGr() {
        return radioGr;
    }

    public void setRadioGr(RadioGroup radioGr) {
        this.radioGr = radioGr;
    }

    public RadioButton getPetitDej() {
        return petitDej;
    }

    public void setPetitDej(RadioButton petitDej) {
        this.petitDej = petitDej;
    }

    public RadioButton getDejeuner() {
        return dejeuner;
    }

    public void setDejeuner(RadioButton dejeuner) {
        this.dejeuner = dejeuner;
    }

    public RadioButton getDiner() {
        return diner;
    }

    public void setDiner(RadioButton diner) {
        this.diner = diner;
    }

    public Button getValider() {
        return valider;
    }

    public void setValider(Button valider) {
        this.valider = valider;
    }

    public void afficherModal(){
        show();
    }

    public void fermerModal(){
        dismiss();
    }
}
