// Stand-in for the Google Mobile Ads SDK (not served by any registry): the client registry, b = the loader factory.
package w4;

public class m_2 {
    public static final m_2 f = new m_2();

    public final k_2 b = new k_2();
}
