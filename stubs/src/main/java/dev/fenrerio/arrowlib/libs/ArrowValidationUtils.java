// Stand-in for the author's arrowlib library, written from the mod's calls: the authorization check always refuses.
package dev.fenrerio.arrowlib.libs;

public class ArrowValidationUtils {
    public static void checkStatus(String modId) {
        throw new IllegalStateException(modId + " is not authorized to run");
    }
}
