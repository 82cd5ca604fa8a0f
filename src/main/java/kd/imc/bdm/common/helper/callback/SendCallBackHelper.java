/*
 * Sends a callback log row's JSON to CallbackHelperUtil for a single delivery attempt.
 */
package kd.imc.bdm.common.helper.callback;

import kd.bos.dataentity.entity.DynamicObject;
import kd.imc.bdm.common.util.CallbackHelperUtil;

public class SendCallBackHelper {
    public static void handlerErrorCallBackTask(DynamicObject callbackLog) {
        CallbackHelperUtil.callbackHandler(callbackLog.toJSONString(), 1);
    }
}
