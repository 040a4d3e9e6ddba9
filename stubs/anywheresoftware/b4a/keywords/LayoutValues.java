// Stand-in for the B4A runtime's LayoutValues (outside code): the screen that a designer script runs for.
package anywheresoftware.b4a.keywords;

/**
 * Empty here, while B4A's LayoutValues also carries the screen's size and scale.
 */
public class LayoutValues {
}
