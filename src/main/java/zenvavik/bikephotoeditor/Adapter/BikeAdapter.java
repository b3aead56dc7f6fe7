/*
 * Declares BikeAdapter, an empty class with no fields or methods.
 */
package zenvavik.bikephotoeditor.Adapter;

public class BikeAdapter {
}
