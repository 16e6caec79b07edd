/*
 * The search reply body. getGlist is null when the JSON has no glist.
 */
package com.velnemex.info;

import java.util.ArrayList;

public class InfoSearchOut {

    private ArrayList<InfoSearch> glist;

    public ArrayList<InfoSearch> getGlist() {
        return glist;
    }
}
