/*
 * Reports the current loader target, which is always the fixed string "fabric".
 */
package architectury_inject_arrowcrates_common_3e1a9879fb5343f0931ff42d407e7c72_e4accb22893aa210292412214b42ef5126328ba3f2b380b28c38ab11ad54f3d8arrowcratescommon103devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
