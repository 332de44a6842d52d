/*
 * One transaction line: action and mode as strings, the date as an unparsed string, and an integer
 * amount. No value is checked on set.
 */
package com.prisabex.skanresto.model;

public class TransactionModel {
    private String action;
    private String date;
    private String mode;
    private int montant;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getMontant() {
        return montant;
    }

    public void setMontant(int montant) {
        this.montant = montant;
    }
}
