/*
 * Plain mutable record of one history entry: commande and repas ids, destination date, statut, a
 * visuel id, day and hour of the order, quantite, designation and prix. Each field has a getter
 * and a setter, and none is validated. Dates and times are kept as strings, so their format is
 * whatever the caller stores. Numeric fields read zero and string fields read null until they are
 * set.
 */
package com.prisabex.skanresto.model;

public class Historique {
    private int commandeId;
    private int repasId;
    private String dateDestination;
    private String statut;
    private int visuelId;
    private String jourCommande;
    private String heureCommande;
    private int quantite;
    private String designation;
    /**
     * No total is stored; one would be quantite × prix, for example 3 × 500 = 1500, held in an int
     * like prix.
     */
    private int prix;

    public int getCommandeId() {
        return commandeId;
    }

    public void setCommandeId(int commandeId) {
        this.commandeId = commandeId;
    }

    public int getRepasId() {
        return repasId;
    }

    public void setRepasId(int repasId) {
        this.repasId = repasId;
    }

    public String getDateDestination() {
        return dateDestination;
    }

    public void setDateDestination(String dateDestination) {
        this.dateDestination = dateDestination;
    }

    public String getStatut() {
        return statut;
    }

    public void setStatut(String statut) {
        this.statut = statut;
    }

    public int getVisuelId() {
        return visuelId;
    }

    public void setVisuelId(int visuelId) {
        this.visuelId = visuelId;
    }

    public String getJourCommande() {
        return jourCommande;
    }

    public void setJourCommande(String jourCommande) {
        this.jourCommande = jourCommande;
    }

    public String getHeureCommande() {
        return heureCommande;
    }

    public void setHeureCommande(String heureCommande) {
        this.heureCommande = heureCommande;
    }

    public int getQuantite() {
        return quantite;
    }

    public void setQuantite(int quantite) {
        this.quantite = quantite;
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
}
