/*
 * Loads from the in-memory ROWS map, ignoring selectFields, rather than the platform database.
 */
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

/** Stand-in: the platform's data service, on rows held in memory. */
public class BusinessDataServiceHelper {
    public static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

    public static DynamicObject[] load(String entity, String selectFields, QFilter[] filters) {
        return ROWS.getOrDefault(entity, new java.util.ArrayList<>()).stream()
                .filter(row -> Arrays.stream(filters).allMatch(f -> f.test(row))).toArray(DynamicObject[]::new);
    }

    public static DynamicObject loadSingle(String entity, String selectFields, QFilter[] filters) {
        DynamicObject[] rows = load(entity, selectFields, filters);
        return rows.length > 0 ? rows[0] : null;
    }
}
