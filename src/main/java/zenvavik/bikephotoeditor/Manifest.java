/*
 * Holds one permission name string constant in the nested permission class.
 */
package zenvavik.bikephotoeditor;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "zenvavik.bikephotoeditor.permission.C2D_MESSAGE";
    }
}
