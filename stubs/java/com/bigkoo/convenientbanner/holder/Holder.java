// Stand-in for the ConvenientBanner library (com.bigkoo): the page holder of a banner.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface Holder<T> {

    /** Creates the page view. */
    View createView(Context context);

    /** Shows the data of the given position in the view made by {@link #createView(Context)}. */
    void UpdateUI(Context context, int position, T data);
}
