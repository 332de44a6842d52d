/*
 * A Serializable entry with a boxed id, a designation, an int image value and a Type, so it can
 * travel in an Intent. That only works if the Type it holds is itself serializable. The id may be
 * null, and unboxing it without a check would throw.
 */
package com.prisabex.skanresto.model;

import java.io.Serializable;

public class Vendeuse_Restaurant implements Serializable {
    private Long id;
    private String designation;
    private int image;
    private Type type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
