// Stand-in for the ConvenientBanner library (com.bigkoo): the page holder of a banner, named as
// its callers name it (obfuscated form of holder.Holder).
package com.bigkoo.convenientbanner.a;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one banner page.
 */
public interface b_2<T> {

    /** Creates the page view. */
    View a(Context context);

    /** Shows the data of the given position in the view made by {@link #a(Context)}. */
    void a(Context context, int position, T data);
}
