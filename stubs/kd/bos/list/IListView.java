/*
 * Unlike the platform's list view, this prints notifications, forms and rows, keeps selected ids
 * in memory and always reports entity invsm_callback_log; main loads rows from JSON file args[0],
 * then refreshes or clicks args[1].
 */
package kd.bos.list;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.datamodel.ListSelectedRowCollection;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

/** Stand-in: the open list of invsm_callback_log, printing what it shows; main is the start. */
public abstract class IListView {
    private final ListSelectedRowCollection selected = new ListSelectedRowCollection();

    public abstract void setFilter(SetFilterEvent e);
    public String getEntityId() { return "invsm_callback_log"; }
    public ListSelectedRowCollection getSelectedRows() { return selected; }
    public Object getFocusRowPkId() { return selected.isEmpty() ? null : selected.get(0); }
    public void showTipNotification(String msg) { System.out.println(msg); }
    public void showTipNotification(String msg, int ms) { System.out.println(msg); }
    public void showSuccessNotification(String msg, int ms) { System.out.println(msg); }
    public void showForm(String formId, Map<String, Object> customParams) { System.out.println(formId + " " + customParams); }
    public void clearSelection() { selected.clear(); }

    public void refresh() {
        SetFilterEvent e = new SetFilterEvent();
        setFilter(e);
        for (DynamicObject row : BusinessDataServiceHelper.load(getEntityId(), "", e.toArray(new QFilter[0]))) {
            System.out.println(row);
        }
    }

    public static void main(String[] args) throws Exception {
        BusinessDataServiceHelper.ROWS.putAll(JSON.parseObject(new FileInputStream(args[0]),
                new TypeReference<Map<String, List<DynamicObject>>>() {}.getType()));
        AbstractListPlugin list = (AbstractListPlugin) Class.forName("kd.imc.invsm.formplugin.callback.InvCallbackLogListPlugin").newInstance();
        if (args.length == 1) {
            list.refresh();
            return;
        }
        list.getSelectedRows().addAll(Arrays.asList(args).subList(2, args.length));
        list.itemClick(new ItemClickEvent(args[1]));
        list.billListHyperLinkClick(new HyperLinkClickArgs(args[1]));
    }
}
