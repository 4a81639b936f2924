// Stand-in for the Google Mobile Ads SDK (not served by any registry): the native-ad options.
package v5;

public class oz {
}
