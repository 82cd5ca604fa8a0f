/*
 * Posts a callback log's content as UTF-8 to its URL, retrying up to tryTimes, then records the
 * outcome in the callback_status field of the matching invsm_callback_log row.
 */
package kd.imc.bdm.common.util;

import com.alibaba.fastjson.JSON;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.imc.bdm.common.dto.CallbackLogVo;

public class CallbackHelperUtil {
    public static void callbackHandler(String callbackLogJson, int tryTimes) {
        CallbackLogVo vo = JSON.parseObject(callbackLogJson, CallbackLogVo.class);
        boolean delivered = false;
        // The loop stops at the first HTTP 200. For example, tryTimes 3 with one failure and then
        // a 200 makes two attempts, while tryTimes 0 makes none and leaves delivered false.
        for (int i = 0; i < tryTimes && !delivered; i++) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(vo.callbackUrl).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(vo.callbackContent.getBytes(StandardCharsets.UTF_8));
                }
                delivered = conn.getResponseCode() == 200;
            } catch (Exception e) {
                delivered = false;
            }
        }
        DynamicObject log = BusinessDataServiceHelper.loadSingle("invsm_callback_log", "callback_status", new QFilter("id", "=", vo.id).toArray());
        // A status of "0" means delivered, and "1" means that no attempt got a 200 or that no
        // attempt was made.
        log.set("callback_status", delivered ? "0" : "1");
    }
}
