/* Stand-in for the maker's database object library (com.lanronia.dbobject): a pair of two values,
 * the first and the second. */
package com.lanronia.dbobject.facilities.utils.change;

public class Pair<F, S> {

    private final F first;

    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F first() {
        return first;
    }

    public S second() {
        return second;
    }
}
