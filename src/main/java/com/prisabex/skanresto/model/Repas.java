/*
 * A meal with an id, a designation, integer current and initial prices, a quantity, an int image
 * value and an instant kept as a string. Because it is Serializable, a whole Repas can travel in
 * an Intent extra or a Bundle. Every field is a primitive or a String, so it serializes with no
 * extra work.
 */
package com.prisabex.skanresto.model;

import java.io.Serializable;

public class Repas implements Serializable {
    private int id;
    private String designation;
    private int prix;
    private int prixInitial;
    /**
     * A plain int with no bound check: the setter accepts zero or negative values.
     */
    private int quantite;
    private int image;
    private String instant;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public int getPrix() {
        return prix;
    }

    public void setPrix(int prix) {
        this.prix = prix;
    }

    public int getPrixInitial() {
        return prixInitial;
    }

    public void setPrixInitial(int prixInitial) {
        this.prixInitial = prixInitial;
    }

    public int getQuantite() {
        return quantite;
    }

    public void setQuantite(int quantite) {
        this.quantite = quantite;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getInstant() {
        return instant;
    }

    public void setInstant(String instant) {
        this.instant = instant;
    }
}
