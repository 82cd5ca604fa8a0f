package kd.bos.form.control.events;

/** Stand-in: a click on a toolbar item. */
public class ItemClickEvent {
    private final String itemKey;
    public ItemClickEvent(String itemKey) { this.itemKey = itemKey; }
    public String getItemKey() { return itemKey; }
}
