/*
 * Holds a message and its date, both kept as plain strings with no parsing or checks.
 */
package com.prisabex.skanresto.model;

public class Notification {
    private String message;
    private String date;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
