/*
 * Serializable pair of private int ids, repasId and commandeId, that Java serialization can write
 * and read back.
 */
package com.prisabex.skanresto.model;

import java.io.Serializable;

public class ValidationRepas implements Serializable {
    private int repasId;
    private int commandeId;
}
