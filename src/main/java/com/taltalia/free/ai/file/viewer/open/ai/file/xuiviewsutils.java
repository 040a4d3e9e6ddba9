/*
 * Contains just the process-globals hook, which initialises nothing and returns empty text.
 */
package com.taltalia.free.ai.file.viewer.open.ai.file;

// Code module with no state of its own in this app.
public class xuiviewsutils {
public static String  _process_globals() throws Exception{
return "";
}
}
