/*
 * Groups list items under an index letter taken from the first character of a subclass-supplied
 * text, then sorts them by that letter. sortByTag sets each item's tag and sorts the list in place
 * with "#" last; collectTags then reads the tags back in list order, duplicates included. An empty
 * index text throws ArrayIndexOutOfBoundsException.
 */
package com.calrora.xixiangyu.util;

import com.calrora.xixiangyu.common.recycler.BaseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.github.promeg.pinyinhelper.Pinyin;

public abstract class LetterSorter<T extends BaseItem> {

    private String defaultTag = "#";

    public abstract String getIndexText(T item);

    public void sortByTag(List<T> data) {
        for (T item : data) {
            // An empty string has no index 0, so an item whose index text is empty throws here.
            char indexChar = getIndexText(item).toCharArray()[0];
            if (String.valueOf(indexChar).matches("[A-Za-z]")) {
                // A Latin letter becomes its uppercase form; for example, "bob" gets the tag "B".
                item.setTag(String.valueOf(indexChar).toUpperCase());
            } else if (Pinyin.isChinese(indexChar)) {
                // Characters accepted by Pinyin.isChinese take the first character of Pinyin.toPinyin's result as their
                // tag.
                item.setTag(Pinyin.toPinyin(indexChar).substring(0, 1));
            } else {
                // This literal equals defaultTag, which is why the comparator below places these
                // items after all letter tags.
                item.setTag("#");
            }
        }

        // "#" 排在最后
        Collections.sort(data, (left, right) -> {
            if (defaultTag.equals(left.getTag())) {
                // Two "#" items compare equal, and a "#" on the left sorts after any other tag.
                return defaultTag.equals(right.getTag()) ? 0 : 1;
            } else if (defaultTag.equals(right.getTag())) {
                return -1;
            } else {
                // String compareTo orders by character value and is case-sensitive.
                // Collections.sort is stable, so items with the same tag keep their input order.
                return left.getTag().compareTo(right.getTag());
            }
        });
    }


    /**
     * Returns one tag per item in current list order, so it reflects sortByTag only if that ran
     * first.
     */
    public List<String> collectTags(List<T> data) {
        List<String> tags = new ArrayList<>();
        for (T item : data) {
            tags.add(item.getTag());
        }
        return tags;
    }


}
