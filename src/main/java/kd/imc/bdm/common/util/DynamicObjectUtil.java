/*
 * Converts a row into an instance of the given class through DynamicObject.toJavaObject; a null
 * row throws NullPointerException.
 */
package kd.imc.bdm.common.util;

import kd.bos.dataentity.entity.DynamicObject;

public class DynamicObjectUtil {
    public static <T> T dynamicObject2Bean(Class<T> clazz, DynamicObject dynamicObject) {
        return dynamicObject.toJavaObject(clazz);
    }
}
