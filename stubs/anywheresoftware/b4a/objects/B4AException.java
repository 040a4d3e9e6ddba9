// Stand-in for the B4A runtime's B4AException (outside code): an error as B4A code sees it.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Only wraps the error here, while B4A's version also gives its Message.
 */
public class B4AException extends AbsObjectWrapper<Throwable> {
}
