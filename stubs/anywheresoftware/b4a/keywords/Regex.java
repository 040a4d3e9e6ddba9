// Stand-in for the B4A runtime's Regex keyword (outside code).
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Splits the text around the pattern's matches, keeping empty strings between them. */
    public String[] Split(String pattern, String text) {
        // The -1 limit keeps trailing empty strings, unlike B4A's Regex.Split, which drops them.
        return text.split(pattern, -1);
    }
}
