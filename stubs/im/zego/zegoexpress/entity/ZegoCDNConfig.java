// Stand-in for the ZEGO Express SDK type of this name (not served here): only the members this app calls.
package im.zego.zegoexpress.entity;

/** Nothing is pulled from a CDN here; the app sets no field. */
public class ZegoCDNConfig {
}
