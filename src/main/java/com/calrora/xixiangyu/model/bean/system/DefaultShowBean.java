/*
 * Groups two nested int pairs, an Indent with start and end and a User with min and max, each its
 * own Serializable class with plain accessors.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class DefaultShowBean implements Serializable {

    private Indent indent;
    private User user;

    public Indent getIndent() {
        return indent;
    }

    public User getUser() {
        return user;
    }

    public void setIndent(Indent indent) {
        this.indent = indent;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Declared static, so it needs no outer instance and serializes on its own; nothing here
     * checks that start is at most end.
     */
    public static class Indent implements Serializable {

        private int start;
        private int end;

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }

    /**
     * Likewise, no check ties min to max, and both default to 0 when absent.
     */
    public static class User implements Serializable {

        private int min;
        private int max;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
