package kd.bos.form.events;

/** Stand-in: a click on a list field's link. */
public class HyperLinkClickArgs {
    private final String fieldName;
    private boolean cancel;
    public HyperLinkClickArgs(String fieldName) { this.fieldName = fieldName; }
    public String getFieldName() { return fieldName; }
    public void setCancel(boolean cancel) { this.cancel = cancel; }
}
