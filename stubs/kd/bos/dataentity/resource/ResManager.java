package kd.bos.dataentity.resource;

/** Stand-in: the platform's text resources; returns the text. */
public class ResManager {
    public static String loadKDString(String text, String key, String project) { return text; }
}
