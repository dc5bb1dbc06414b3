/* Stand-in for Matisse's IncapableCause: only the members this app calls. */
package com.zhihu.matisse.internal.entity;

/** Why an item may not be chosen, and how the message would be shown (e.g. toast or dialog). */
public class IncapableCause {

    private final int form;
    private final String message;

    public IncapableCause(int form, String message) {
        this.form = form;
        this.message = message;
    }

    public int getForm() {
        return form;
    }

    public String getMessage() {
        return message;
    }
}
