/*
 * Declares exactly two constants, VENDEUSE and RESTAURANT, with ordinals in that order.
 */
package com.prisabex.skanresto.model;

public enum Type {
    VENDEUSE,
    RESTAURANT
}
