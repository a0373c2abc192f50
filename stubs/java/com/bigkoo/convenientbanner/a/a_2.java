// Stand-in for the ConvenientBanner library (com.bigkoo): the creator of page holders, named as
// its callers name it (obfuscated form of holder.CBViewHolderCreator).
package com.bigkoo.convenientbanner.a;

/**
 * Creates one page holder ({@link b_2}) per banner page.
 */
public interface a_2 {

    /** Returns a new holder, a {@link b_2}. */
    Object a();
}
