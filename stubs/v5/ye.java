// Stand-in for the Google Mobile Ads SDK (not served by any registry): a provider of xe values.
package v5;

public interface ye {
    xe[] zza();
}
