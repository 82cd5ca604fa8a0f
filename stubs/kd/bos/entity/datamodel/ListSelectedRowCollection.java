package kd.bos.entity.datamodel;

/** Stand-in: the ids of a list's selected rows. */
public class ListSelectedRowCollection extends java.util.ArrayList<Object> {
    public Object[] getPrimaryKeyValues() { return toArray(); }
}
