/*
 * Opens the form formId on the plugin's view, handing it customParams.
 */
package kd.imc.bdm.common.util;

import java.util.Map;

import kd.bos.list.plugin.AbstractListPlugin;

public class ViewUtil {
    public static void openDialog(AbstractListPlugin plugin, Map<String, Object> customParams, String formId, String closeCallBackId) {
        plugin.getView().showForm(formId, customParams);
    }
}
