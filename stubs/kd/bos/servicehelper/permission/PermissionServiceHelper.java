package kd.bos.servicehelper.permission;

import java.util.Arrays;

/** Stand-in: the platform's permissions, granted by the setting granted=entity/permItem,... */
public class PermissionServiceHelper {
    public static boolean checkFunctionPermission(String entityId, String permItemId) {
        return Arrays.asList(System.getProperty("granted", "").split(",")).contains(entityId + "/" + permItemId);
    }
}
