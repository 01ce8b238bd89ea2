/*
 * Exposes one permission name as a constant string, grouped under a nested class.
 */
package jp.co.bramefen.oreganegative;

public final class Manifest {
    public Manifest() {}
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.bramefen.oreganegative.permission.C2D_MESSAGE";
    }
}
