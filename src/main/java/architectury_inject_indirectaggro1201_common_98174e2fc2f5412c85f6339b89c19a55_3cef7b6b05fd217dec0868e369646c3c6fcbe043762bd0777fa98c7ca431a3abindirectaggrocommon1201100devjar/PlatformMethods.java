/*
 * Reports which platform this build targets; the answer is always the fixed string "fabric".
 */
package architectury_inject_indirectaggro1201_common_98174e2fc2f5412c85f6339b89c19a55_3cef7b6b05fd217dec0868e369646c3c6fcbe043762bd0777fa98c7ca431a3abindirectaggrocommon1201100devjar;

public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "fabric";
    }

}
