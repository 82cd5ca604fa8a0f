package kd.bos.dataentity.entity;

/** Stand-in: a row of an entity. */
public class DynamicObject extends com.alibaba.fastjson.JSONObject {
    public void set(String name, Object value) { put(name, value); }
    public Object getPkValue() { return get("id"); }
}
