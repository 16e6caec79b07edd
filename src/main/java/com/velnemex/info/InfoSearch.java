/*
 * One search result with a name, a price and a link. It has no setters, so the fields stay null
 * unless they are filled reflectively, as Gson does.
 */
package com.velnemex.info;

public class InfoSearch {

    private String name;
    private String price;
    private String url;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }
}
