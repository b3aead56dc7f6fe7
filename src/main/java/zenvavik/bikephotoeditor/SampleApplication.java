/*
 * Application class that extends MultiDexApplication and adds nothing of its own.
 */
package zenvavik.bikephotoeditor;

import android.support.multidex.MultiDexApplication;

public class SampleApplication extends MultiDexApplication
{
}
