/* Stand-in for the city picker's SortModel (com.lljjcoder.style.citylist): only the members this app calls. */
package com.lljjcoder.style.citylist.sortlistview;

/** A row of the letter-sorted city list: the city name and its index letter. */
public class SortModel {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
