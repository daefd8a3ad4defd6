/*
 * A class with no fields or methods; it holds no state and performs no work.
 */
package velbetor.uyloo.com.velbetor.networkhandler;

public class ResponceParser {


}
