/*
 * Subclasses FileProvider without adding anything, so it behaves exactly like FileProvider.
 */
package zenvavik.bikephotoeditor;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
