/*
 * Declares exactly two constants, PAIEMENT and CHOIX_REPAS, with ordinals in that order.
 */
package com.prisabex.skanresto.model;

public enum Emplacement {
    PAIEMENT,
    CHOIX_REPAS
}
