package kd.bos.list.plugin;

import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.IListView;

/** Stand-in: the base of list plugins, which here is the list itself. */
public abstract class AbstractListPlugin extends IListView {
    public IListView getView() { return this; }
    public void itemClick(ItemClickEvent evt) {}
    public void setFilter(SetFilterEvent e) {}
    public void billListHyperLinkClick(HyperLinkClickArgs args) {}
}
