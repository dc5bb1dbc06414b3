/* Stand-in for Fragmentation's Fragmentation (global config): only the members this app calls. */
package me.yokeyword.fragmentation;

import androidx.annotation.Nullable;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Global settings for SupportActivity's fragment transactions. A transaction asked for after
 * the activity saved its state is still committed (allowing state loss); in debug mode it throws
 * instead, otherwise the exception handler, if any, is told.
 */
public final class Fragmentation {

    private static volatile Fragmentation instance;

    private final boolean debug;
    private final ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.handler = builder.handler;
    }

    /** The installed settings, or the defaults (not debug, no handler) when none were installed. */
    static Fragmentation getDefault() {
        if (instance == null) {
            synchronized (Fragmentation.class) {
                if (instance == null) {
                    instance = new FragmentationBuilder().build();
                }
            }
        }
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    boolean isDebug() {
        return debug;
    }

    @Nullable
    ExceptionHandler getHandler() {
        return handler;
    }

    public static class FragmentationBuilder {

        private boolean debug;
        private ExceptionHandler handler;

        /**
         * Chooses how the debug fragment-stack view is opened (0 = never). This stand-in has no
         * stack view, so every mode behaves like 0.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        private Fragmentation build() {
            return new Fragmentation(this);
        }

        /** Makes these the settings used from now on. */
        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                instance = build();
                return instance;
            }
        }
    }
}
