/*
 * Reports the loader target by always returning the fixed string "forge" from getCurrentTarget.
 */
package architectury_inject_multimine_mod_common_636f5f18661c45d198794a5c69e27fb3_033228d61cc56a6dfe6c46f1e51ae79cee71d26dd717d0595060be8b5b8e43d1multimine_modcommon120devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
