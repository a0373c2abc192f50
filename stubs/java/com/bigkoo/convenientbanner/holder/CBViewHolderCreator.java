// Stand-in for the ConvenientBanner library (com.bigkoo): the creator of page holders.
package com.bigkoo.convenientbanner.holder;

/**
 * Creates one page holder ({@link com.bigkoo.convenientbanner.holder.Holder}) per banner page.
 */
public interface CBViewHolderCreator<Holder> {

    /** Returns a new holder. */
    Holder createHolder();
}
