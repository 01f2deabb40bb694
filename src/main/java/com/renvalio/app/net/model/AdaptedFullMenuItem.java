package com.renvalio.app.net.model;

import com.renvalio.app.net.FullMenuItem;

/**
 * A menu item that also counts its products listed under a synonym.
 */
public class AdaptedFullMenuItem extends FullMenuItem {

    public int mNumProducts;
}
