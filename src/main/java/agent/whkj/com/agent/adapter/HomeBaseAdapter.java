/*
 * Adds nothing to ListDateAdapter; subclasses still supply initialise to fill each row.
 */
package agent.whkj.com.agent.adapter;

import android.content.Context;

import java.util.List;

/**
 * Same contract as ListDateAdapter.
 */
public abstract class HomeBaseAdapter<T> extends ListDateAdapter<T> {
    public HomeBaseAdapter(List<T> list, Context context, int layoutId) {
        super(list, context, layoutId);
    }
}
