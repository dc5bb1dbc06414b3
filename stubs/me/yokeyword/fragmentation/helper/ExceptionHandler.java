/* Stand-in for Fragmentation's ExceptionHandler: only the members this app calls. */
package me.yokeyword.fragmentation.helper;

import androidx.annotation.NonNull;

/** Receives fragment-transaction problems that Fragmentation swallowed (when not in debug mode). */
public interface ExceptionHandler {

    void onException(@NonNull Exception e);
}
