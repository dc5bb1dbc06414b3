/* Stand-in for Matisse's Filter: only the members this app calls. */
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** A rule that can refuse items of the types it applies to. */
public abstract class Filter {

    /** The types this rule applies to. */
    protected abstract Set<MimeType> constraintTypes();

    /** Why the item may not be chosen, or null when it may. */
    public abstract IncapableCause filter(Context context, Item item);
}
