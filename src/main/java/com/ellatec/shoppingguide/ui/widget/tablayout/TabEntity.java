package com.ellatec.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a CustomTabLayout: its title.
 */
public class TabEntity implements Serializable {

    private String title;

    public TabEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
