package kd.bos.form.events;

import kd.bos.orm.query.QFilter;

/** Stand-in: the filters a list applies when it loads. */
public class SetFilterEvent extends java.util.ArrayList<QFilter> {
    public java.util.List<QFilter> getCustomQFilters() { return this; }
}
