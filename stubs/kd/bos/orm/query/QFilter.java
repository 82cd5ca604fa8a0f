/*
 * Treats every operator but in and != as string equality, unlike platform filters.
 */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/** Stand-in: conditions on rows, all of which must hold. */
public class QFilter {
    private final List<Object[]> conditions = new ArrayList<>();

    public QFilter(String property, String cp, Object value) { and(property, cp, value); }

    public QFilter and(String property, String cp, Object value) {
        conditions.add(new Object[] {property, cp, value});
        return this;
    }

    public QFilter[] toArray() { return new QFilter[] {this}; }

    public boolean test(DynamicObject row) {
        for (Object[] c : conditions) {
            String v = String.valueOf(row.get(c[0]));
            boolean hit = "in".equals(c[1]) ? Arrays.stream((Object[]) c[2]).anyMatch(o -> v.equals(String.valueOf(o)))
                    : v.equals(String.valueOf(c[2]));
            if (hit == "!=".equals(c[1])) {
                return false;
            }
        }
        return true;
    }
}
