// Stand-in for a renamed androidx.fragment callback interface.
package androidx.fragment.app;

public interface d0_2 {
    void e();
}
