/*
 * Declares an empty class with no fields or methods of its own.
 */
package velbetor.uyloo.com.velbetor.models;

public class StackItem {
}
