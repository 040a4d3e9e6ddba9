/*
 * Holds only the process-globals hook, which sets nothing and returns empty text.
 */
package b4a.example;

// Code module with no state of its own in this app.
public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
}
