/*
 * A monthly amount record: a year and a month number, a month label and an integer amount. The
 * year and month can be set but have no getter.
 */
package com.prisabex.skanresto.model;

public class Consomation {
    private int annee;
    private int mois;
    private String moisString;
    private int montant;

    public void setAnnee(int annee) {
        this.annee = annee;
    }

    public void setMois(int mois) {
        this.mois = mois;
    }

    public String getMoisString() {
        return moisString;
    }

    public void setMoisString(String moisString) {
        this.moisString = moisString;
    }

    public int getMontant() {
        return montant;
    }

    public void setMontant(int montant) {
        this.montant = montant;
    }
}
