package zenvavik.bikephotoeditor.SubFile;

import android.os.Environment;

import java.io.File;

/**
 * App-wide values: the app's name, which is also its folder under external storage, the store
 * link shared with images, and the path of the last saved image.
 */
public class Glob {
    /**
     * BikeActivity saves here and MyCreation lists here; a new name hides the images saved under
     * the old one.
     */
    public static String Edit_Folder_name = "Bike Photo Editor";
    public static String app_link = "https://play.google.com/store/apps/details?id=zenvavik.bikephotoeditor";
    public static String shareuri = "";

    public static boolean createDirIfNotExists(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // True when the folder exists or was made; BikeActivity ignores the result and meets a
        // failure as an IOException on open.
        return file.exists() || file.mkdirs();
    }
}
