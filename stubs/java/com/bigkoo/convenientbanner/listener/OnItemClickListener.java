// Stand-in for the ConvenientBanner library (com.bigkoo): the listener of banner page clicks.
package com.bigkoo.convenientbanner.listener;

/**
 * Told the position of a clicked banner page.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
