// Stand-in for the Google Mobile Ads SDK (not served by any registry): a request whose future completes.
package v5;

public final class Request {
}
