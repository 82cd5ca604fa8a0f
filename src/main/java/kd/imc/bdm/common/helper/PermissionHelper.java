/*
 * Lets a list plugin stop an action unless the platform grants function permission permItem,
 * checked by its constant name, on the entity of the plugin's view. When the check fails it throws
 * IllegalStateException with the localized message.
 */
package kd.imc.bdm.common.helper;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.servicehelper.permission.PermissionServiceHelper;
import kd.imc.bdm.common.constant.ImcPermItemEnum;

public class PermissionHelper {
    public static void checkPermission(AbstractListPlugin plugin, ImcPermItemEnum permItem) {
        if (!PermissionServiceHelper.checkFunctionPermission(plugin.getView().getEntityId(), permItem.name())) {
            throw new IllegalStateException(ResManager.loadKDString("无此操作权限。", "PermissionHelper_0", "imc-bdm-common"));
        }
    }
}
