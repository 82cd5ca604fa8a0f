/*
 * List-view plugin for callback log records that hides logs whose target system is "originalbill",
 * opens the related invoice when an invoice number link is clicked, and re-sends callbacks for the
 * selected rows from the "btn_callback" toolbar button. Re-sending reloads the selected logs,
 * keeps those that pass a status and source-system check, and then routes error-type logs to the
 * error task handler while all other logs are serialized to JSON and passed to the generic
 * callback handler.
 */
package kd.imc.invsm.formplugin.callback;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.IListView;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.imc.bdm.common.constant.ImcPermItemEnum;
import kd.imc.bdm.common.dto.CallbackLogVo;
import kd.imc.bdm.common.enums.CallBackLogTypeEnum;
import kd.imc.bdm.common.helper.PermissionHelper;
import kd.imc.bdm.common.helper.callback.SendCallBackHelper;
import kd.imc.bdm.common.util.CallbackHelperUtil;
import kd.imc.bdm.common.util.DynamicObjectUtil;
import kd.imc.bdm.common.util.PropertieUtil;
import kd.imc.bdm.common.util.ViewUtil;

/**
 * @Description 回调日志
 */

public class InvCallbackLogListPlugin extends AbstractListPlugin {

    @Override
    public void itemClick(ItemClickEvent evt) {
        if(evt.getItemKey().equals("btn_callback")) {
            // The permission check runs before the selection is read, so callBack is reached only
            // after it returns normally.
            PermissionHelper.checkPermission(this, ImcPermItemEnum.IMC_INVSM_CALLBACK);
            ListSelectedRowCollection rows = ((IListView)this.getView()).getSelectedRows();
            this.callBack(rows);
        }
    }


    @Override
    public void setFilter(SetFilterEvent e) {
        List<QFilter> filter = e.getCustomQFilters();
        // Added to the list's custom filters on every query, so rows whose targetsystem is
        // "originalbill" never appear in this list.
        QFilter sysFilter = new QFilter("targetsystem", "!=", "originalbill");
        filter.add(sysFilter);
    }
    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs args) {
        if ("invoiceno".equals(args.getFieldName())) {
            // Cancelling the default link action lets the code below open the invoice view
            // instead.
            args.setCancel(true);
            Object selId =((IListView) this.getView()).getFocusRowPkId();
            // Only the four fields used below are loaded for the focused row; a null result, such
            // as a row deleted since the list was shown, ends the click silently.
            DynamicObject callbackObj = BusinessDataServiceHelper.loadSingle("invsm_callback_log",
                    String.join(",", "business_fid", "callbacktype", "invoicecode", "invoiceno"),
                    new QFilter("id", "=", selId).toArray());
            if (callbackObj == null) {
                return;
            }
            QFilter invoiceFilter = new QFilter("invoicecode", "=", callbackObj.getString("invoicecode"))
                    .and("invoiceno", "=", callbackObj.getString("invoiceno"));
            final Object invoiceId;
            // For "bill" logs, the invoice id is looked up in sim_vatinvoice by invoice code plus
            // number; for every other type, business_fid is used directly as the id.
            if ("bill".equals(callbackObj.getString("callbacktype"))) {
                DynamicObject obj = BusinessDataServiceHelper.loadSingle("sim_vatinvoice", "", invoiceFilter.toArray());
                if (obj == null) {
                    return;
                }
                invoiceId = obj.getPkValue();
            } else {
                invoiceId = callbackObj.get("business_fid");
            }
            Map<String, Object> map = Maps.newHashMapWithExpectedSize(1);
            map.put("id", invoiceId);
            ViewUtil.openDialog(this, map, "sim_invoice_show", null);

        }
    }

    /**
     * 回调
     * @param rows
     */
    private void callBack(ListSelectedRowCollection rows) {
        // An empty selection only shows a tip and sends nothing.
        if (rows.isEmpty()) {
            getView().showTipNotification(ResManager.loadKDString("请选择一条数据进行操作。", "InvCallbackLogListPlugin_1", "imc-invsm-formplugin"));
            return;
        }

        Object[] callbackPks = rows.getPrimaryKeyValues();
        String selFields = PropertieUtil.getAllPropertiesSplitByComma("invsm_callback_log", true);
        QFilter filter = new QFilter("id", "in", callbackPks);
        // Logs are reloaded with all their properties; if none of the selected ids still exist,
        // the else branch asks the user to refresh.
        DynamicObject[] callbackLogs = BusinessDataServiceHelper.load("invsm_callback_log", selFields, filter.toArray());
        if (null != callbackLogs && callbackLogs.length > 0) {
            //需要加回调状态的判断
            List<DynamicObject> callbackDyList = new ArrayList<>();
            for (DynamicObject callbackLog : callbackLogs) {
                // A log with status "1" is always re-sent; any other status is re-sent unless its
                // business_system_code is in the set below, so a status "0" log from "AR_BUSBILL"
                // is skipped.
                if ("1".equals(callbackLog.getString("callback_status"))) {
                    callbackDyList.add(callbackLog);
                } else {    //判断是否 ar来的.
                    ImmutableSet<String> set = ImmutableSet.of("KINGDEE_FI", "AR_FINARBILL", "AR_BUSBILL");
                    if (!set.contains(callbackLog.getString("business_system_code"))) {
                        callbackDyList.add(callbackLog);
                    }
                }
            }
            List<CallbackLogVo> callbackLogList = new ArrayList<>(callbackDyList.size());
            for (DynamicObject callBackLogDynamicObject : callbackDyList) {
                // Logs of either error type go to the error callback task, while the rest are
                // converted to CallbackLogVo and sent below.
                if (CallBackLogTypeEnum.invoiceError.getValue().equals(callBackLogDynamicObject.getString("callbacktype")) || CallBackLogTypeEnum.billError.getValue().equals(callBackLogDynamicObject.getString("callbacktype"))) {
                    SendCallBackHelper.handlerErrorCallBackTask(callBackLogDynamicObject);
                } else {
                    CallbackLogVo callbackVo = DynamicObjectUtil.dynamicObject2Bean(CallbackLogVo.class, callBackLogDynamicObject);
                    callbackLogList.add(callbackVo);
                }
            }
            if (callbackLogList.size() > 0) {
                // Each remaining log is sent separately as a JSON string with mode 2.
                callbackLogList.forEach(callbackLog -> CallbackHelperUtil.callbackHandler(JSON.toJSONString(callbackLog), 2));
            }
            // The success message is shown whenever at least one log was loaded, even if the
            // filter above kept none, and the list is then cleared and refreshed.
            getView().showSuccessNotification(ResManager.loadKDString("操作成功", "InvCallbackLogListPlugin_3", "imc-invsm-formplugin"), 3000);
            IListView listView = (IListView)this.getView();
            listView.clearSelection();
            listView.refresh();
        } else {
            getView().showTipNotification(ResManager.loadKDString("列表数据已更新，请刷新重试。", "InvCallbackLogListPlugin_2", "imc-invsm-formplugin"), 3000);
        }
    }
}
