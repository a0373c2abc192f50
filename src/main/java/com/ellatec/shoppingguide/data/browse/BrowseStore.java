package com.ellatec.shoppingguide.data.browse;

import com.ellatec.shoppingguide.model.db.Foot_Goods_Local;

import java.util.List;

/**
 * The footprint: goods the user has browsed.
 */
public interface BrowseStore {

    /**
     * Records goods; a row with the same id is replaced.
     */
    void add(Foot_Goods_Local goods);

    /**
     * Every recorded goods, newest browsing time first.
     */
    List<Foot_Goods_Local> getAll();

    void setOverdue(String id, int overdue);

    void delete(String id);

}
