/*
 * Loads every row of the entity unfiltered, then collects the distinct property keys across all
 * rows and joins them with commas, dropping "id" unless withId is set. For example, rows {id,a}
 * and {id,b} with withId false give "a,b".
 */
package kd.imc.bdm.common.util;

import java.util.Arrays;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class PropertieUtil {
    public static String getAllPropertiesSplitByComma(String entity, boolean withId) {
        return Arrays.stream(BusinessDataServiceHelper.load(entity, "", new QFilter[0])).flatMap(row -> row.keySet().stream())
                .distinct().filter(p -> withId || !"id".equals(p)).collect(Collectors.joining(","));
    }
}
